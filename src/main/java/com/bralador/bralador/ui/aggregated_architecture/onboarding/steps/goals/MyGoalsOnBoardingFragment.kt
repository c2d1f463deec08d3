/*
 * Runs the goals step of onboarding. The goals are passed in through the arguments in onCreate.
 * When the view is created, the current shared onboarding data goes to the view model, and tapping
 * the button saves the goals the adapter has marked as chosen. The collected state then fills the
 * list, switches the button between loading and ready, and chooses where to go next. That is a
 * survey, the final animation, or the home screen on an abnormal exit, and the onboarding activity
 * is finished each time.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.MyGoalsOnBoardingFragmentBinding
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.ui.aggregated_architecture.onboarding.FinalStepAnimationActivity
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingSharedViewModel
import com.bralador.bralador.ui.aggregated_architecture.onboarding.adapters.GoalsOnBoardingAdapter
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.GoalItemDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingViewModel.GoalsState
import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Onboarding goals step. Goal data comes in through the arguments and is handed to the view
 * model, whose state then drives the list, the button and the step after the goals are saved.
 */
class MyGoalsOnBoardingFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView. The companion helpers either check it for
     * null or require it to be present.
     */
    var binding: MyGoalsOnBoardingFragmentBinding? = null

    /**
     * This property is the view model itself, and its goalsState member is the flow collected
     * below.
     */
    val goalsState: MyGoalsOnBoardingViewModel by viewModel<MyGoalsOnBoardingViewModelImpl>()

    private val onboardingViewModel: OnBoardingSharedViewModel by activityViewModel()

    private val configRepo: ConfigRepo by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the failure is only logged and initGoals is never called, so the
        // goals never load.
        val args = arguments
        if (args != null) {
            // A missing entry under "_goals_key_", or one that is not GoalsData, makes the view
            // model exit to the home tab instead of showing an empty list.
            goalsState.initGoals(args.getParcelable<Parcelable>("_goals_key_") as? GoalsData)
            return
        }
        logger.error("MyGoalsOnBoardingFragment", "bundle doesn't exists")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyGoalsOnBoardingFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rvGoals = binding!!.rvGoals
        // The adapter keeps track of which goals are chosen. The click callback only reports
        // analytics, and the chosen items are read from the adapter when the button is tapped.
        val adapter = GoalsOnBoardingAdapter(::eventListener)
        rvGoals.adapter = adapter
        rvGoals.layoutManager = LinearLayoutManager(rvGoals.context)
        // Passes a snapshot of the shared data, taken when the view is created, which includes the
        // community and challenge from the earlier step.
        goalsState.setOnBoardingDto(onboardingViewModel.commonOnBoardingData.value)
        binding!!.btNext.setOnClickListener {
            goalsState.saveUserGoals(adapter.getChosenItems())
        }
        // Uses the server-configured goals text when it is present, and falls back to the bundled
        // subtitle string.
        binding!!.tvTitleDescription.text = configRepo.onBoardingDataResponse?.texts?.goals?.body
            ?: getString(R.string.on_boarding_goals_sub_title)

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            goalsState.goalsState.collect { state ->
                val list = binding?.rvGoals ?: return@collect
                when (state) {
                    is GoalsState.GoalsSuccess -> {
                        (list.adapter as GoalsOnBoardingAdapter).setGoals(state.data.goals)
                        // Reveals the content, so the loader stays up until the goals arrive.
                        showContent(this@MyGoalsOnBoardingFragment)
                    }
                    is GoalsState.GoalsSaveLoading -> setButtonLoading(this@MyGoalsOnBoardingFragment, state.isLoading)
                    is GoalsState.GoalsSaveSuccess -> {
                        // Opens the survey only when the flag is set and a survey is present.
                        // Either one missing sends the user to the final animation instead.
                        if (state.isHasSurvey && state.survey != null) {
                            startActivity(SurveyActivity.getIntent(requireContext(), bundleOf(
                                "_key_evaluation_survey_" to state.survey,
                                "_typeform_screen_data_" to state.typeformScreenData,
                                "_survey_where_are_from_" to true
                            )))
                        } else {
                            startActivity(FinalStepAnimationActivity.create(requireContext(), state.deepLink, false))
                        }
                        // Finishing removes the onboarding activity, so Back does not return to
                        // the goals step.
                        requireActivity().finish()
                    }
                    is GoalsState.GoalsAbnormalExit -> {
                        startActivity(MainNavActivity.createIntent(requireContext(), deepLink = state.deepLink))
                        // finishAffinity also finishes the activities below this one in the task
                        // that share its affinity, leaving the home screen at the root.
                        requireActivity().finishAffinity()
                    }
                    is GoalsState.GoalsSaveError, is GoalsState.GoalsError -> {
                        // Both error states turn the button back on, so the user can tap it again.
                        setButtonLoading(this@MyGoalsOnBoardingFragment, false)
                        logger.logMessage("MyGoalsOnBoardingFragment: $state")
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Handles a click on a goal item.
     */
    private fun eventListener(item: GoalItemDto) {
        // Only the analytics event is sent here. Which goals are selected is held by the adapter.
        goalsState.sendSelectedGoalsAnalyticEvent(item)
    }

    fun hideLoader() {
        // Needs a live view, because binding!! throws if this is called outside the view's
        // lifetime.
        binding!!.sdlProgressBar.root.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun setButtonLoading(
            fragment: MyGoalsOnBoardingFragment,
            isLoading: Boolean
        ) {
            val binding = fragment.binding ?: return
            // While loading, the button is disabled so repeated taps cannot save again. When
            // loading ends, it is enabled with the continue text restored.
            binding.btNext.isEnabled = !isLoading
            if (!isLoading) binding.btNext.setText(R.string.continueButtonText)
        }

        @JvmStatic
        fun showContent(fragment: MyGoalsOnBoardingFragment) {
            // Hides the loader first, then shows the container. Like hideLoader, it throws if the
            // view is gone.
            fragment.hideLoader()
            fragment.binding!!.llContainer.visibility = View.VISIBLE
        }
    }
}
