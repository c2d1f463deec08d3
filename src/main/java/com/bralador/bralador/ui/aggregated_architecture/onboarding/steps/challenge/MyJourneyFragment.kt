/*
 * Drives the onboarding journey screen. It hands the shared onboarding data to its view model,
 * requests the life challenge on a fresh open, and turns journey states into a loading overlay, a
 * challenge list and a counter card. Marking items in the list calls updateCounters, which adjusts
 * two totals kept as text on the card. The next button sends the adapter's model to the view
 * model, whose navigation flow then picks the next destination. An explanatory bottom sheet is
 * shown over the step when it first opens.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.MyJourneyFragmentBinding
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingSharedViewModel
import com.bralador.bralador.ui.aggregated_architecture.onboarding.adapters.ChallengesAdapter
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dialogs.MyJourneyBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeItemDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeType
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyViewModel.JourneyState
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyViewModel.Navigation
import com.bralador.bralador.ui.aggregated_architecture.onboarding.FinalStepAnimationActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebSurveyActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Onboarding journey step: the steps of the chosen community's life challenge, each marked been
 * there or there now; the counter card sums the marked steps' people and its next button saves the
 * journey, after which the view model names the next step (goals, survey or the final animation).
 */
class MyJourneyFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView. Helpers return early when it is null, and
     * the !! uses depend on being called within that window.
     */
    private var binding: MyJourneyFragmentBinding? = null

    private val viewModel: MyJourneyViewModel by viewModel<MyJourneyViewModelImpl>()

    private val onboardingViewModel: OnBoardingSharedViewModel by activityViewModel()

    private val configRepo: ConfigRepo by inject()

    /**
     * Shown when a counter is zero or not yet set; incrementCounter reads it as zero.
     */
    private val emptyPlaceholder = "-"

    /**
     * Navigates with the given arguments and no extra navigation options.
     */
    fun navigateToDestination(destinationId: Int, args: Bundle?) {
        findNavController().navigate(destinationId, args, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyJourneyFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!
        val card = binding.containerExperienceCounterCard

        with(card.eccNextBtn) {
            text = this@MyJourneyFragment.resources.getString(R.string.goals_checkup_next_button)
            // Starts disabled; it is enabled once the journey's steps are shown.
            isEnabled = false
        }

        // Each item the user marks or unmarks calls back into updateCounters to adjust the card
        // totals.
        val adapter = ChallengesAdapter { updateCounters(it) }
        with(binding.rvChallenges) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }

        card.eccNextBtn.setOnClickListener {
            // The outcome comes back through journeyState and navigationFlow, which are collected
            // below.
            viewModel.postUserJourney(adapter.model.toMap(), adapter.scrolledTo)
        }
        card.eccTotalYouCanHelpText.text = emptyPlaceholder
        card.eccTotalCanHelpYouText.text = emptyPlaceholder

        // The shared data is read once, as it stands now, so later changes to it are not seen by
        // this screen.
        val dto = onboardingViewModel.commonOnBoardingData.value
        viewModel.setOnBoardingDto(dto)
        val lifecycleScope = viewLifecycleOwner.lifecycle.coroutineScope
        // Both collectors run in the view lifecycle's scope, so they are cancelled with the view
        // and started again for the next view.
        lifecycleScope.launch {
            viewModel.journeyState.collect { state ->
                when (state) {
                    is JourneyState.Loading -> setLoadingState(state.isLoading)
                    is JourneyState.Success -> {
                        setLoadingState(false)
                        // A null details list is shown as empty, and the next button is then
                        // enabled.
                        adapter.setData(state.data.details.orEmpty())
                        applyNextButtonState(false)
                    }
                    is JourneyState.ExperienceLoading -> applyNextButtonState(state.isLoading)
                    is JourneyState.Error -> {
                        // On failure the content is shown again and the button is re-enabled, so
                        // the next button can be pressed again.
                        setLoadingState(false)
                        applyNextButtonState(false)
                        logger.logThrowable(state.error)
                    }
                    else -> Unit
                }
            }
        }
        lifecycleScope.launch {
            viewModel.navigationFlow.collect { navigate(it) }
        }
        // The request is made only on a fresh open, and only when both the challenge and the
        // community are known. After recreation from saved state, no new request is made.
        if (savedInstanceState == null && dto.challenge != null && dto.communityId != null) {
            viewModel.requestLifeChallenge(dto.challenge, dto.communityId)
        }

        val texts = configRepo.onBoardingDataResponse?.texts
        val title = texts?.userJourney?.title
        val body = texts?.userJourney?.body
        // Either value may be null when the config response or its texts are missing; the sheet
        // then falls back to its own string resources.
        val bottomSheet = MyJourneyBottomSheetFragment().apply {
            arguments = bundleOf("arg_title" to title, "arg_body" to body)
        }
        // The sheet is shown on the activity's fragment manager, so it is not bound to this
        // fragment's view. It is shown once, when the step first opens.
        if (savedInstanceState == null) {
            bottomSheet.show(requireActivity().supportFragmentManager, "MyJourneyBottomSheetFragment")
        }
    }

    /** The next step the view model names after the journey is saved. */
    private fun navigate(navigation: Navigation) {
        // Goals stays inside this navigation graph. Each other destination starts a new activity
        // and finishes the host, so the onboarding flow is left behind.
        when (navigation) {
            is Navigation.Goals -> navigateToDestination(
                R.id.action_myJourneyFragment_to_myGoalsOnBoardingFragment,
                bundleOf("_goals_key_" to navigation.goalsData)
            )
            is Navigation.Survey -> {
                startActivity(SurveyActivity.getIntent(requireContext(), bundleOf(
                    "_key_evaluation_survey_" to navigation.evaluationSurvey,
                    "_typeform_screen_data_" to navigation.typeformScreenData,
                    "_survey_where_are_from_" to true
                )))
                requireActivity().finish()
            }
            is Navigation.WebSurvey -> {
                startActivity(WebSurveyActivity.getIntent(requireContext(), navigation.webSurveyDisplayData))
                requireActivity().finish()
            }
            is Navigation.FinalAnimation -> {
                startActivity(FinalStepAnimationActivity.create(requireContext(), navigation.deepLink, false))
                requireActivity().finish()
            }
            // Init triggers no navigation.
            Navigation.Init -> Unit
        }
    }

    /** A marked or unmarked step adds its people to (or takes them from) its type's counter. */
    fun updateCounters(item: ChallengeItemDto) {
        // Returns when the view is gone, so a late adapter callback does nothing.
        val card = binding?.containerExperienceCounterCard ?: return
        // Guess: people who have been where the user has been can help; those there now are the ones the user can help.
        if (item.type == ChallengeType.BEEN_THERE) incrementCounter(card.eccTotalCanHelpYouText, item.count)
        else incrementCounter(card.eccTotalYouCanHelpText, item.count)
    }

    /**
     * Adds increment to the number shown in textView, reading the placeholder as zero and writing
     * the placeholder back when the sum is zero. For example, '-' plus 3 gives '3', '3' plus 2
     * gives '5', and '3' plus -3 gives '-' again.
     */
    fun incrementCounter(textView: TextView, increment: Int) {
        val current = textView.text
        if (!current.contentEquals(emptyPlaceholder)) {
            val currentValue = current.toString().toInt()
            textView.text =
                if (currentValue + increment != 0) ((currentValue + increment).toString()) else emptyPlaceholder
        } else {
            textView.text = increment.toString()
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        val loadingOverlay = binding ?: return
        // Loading hides the card and the list with INVISIBLE, which keeps their space, and shows
        // the progress bar. Otherwise the progress bar is removed with GONE.
        if (isLoading) {
            loadingOverlay.containerExperienceCounterCard.root.visibility = View.INVISIBLE
            loadingOverlay.rvChallenges.visibility = View.INVISIBLE
            loadingOverlay.sdlProgressBar.root.visibility = View.VISIBLE
        } else {
            loadingOverlay.containerExperienceCounterCard.root.visibility = View.VISIBLE
            loadingOverlay.rvChallenges.visibility = View.VISIBLE
            loadingOverlay.sdlProgressBar.root.visibility = View.GONE
        }
    }

    private fun applyNextButtonState(isActive: Boolean) {
        // Returns quietly when the view has been destroyed.
        val button = binding?.containerExperienceCounterCard?.eccNextBtn ?: return
        // isActive is the saving flag. The button stays disabled while saving and is re-enabled
        // afterwards with its label restored.
        button.isEnabled = !isActive
        button.setText(R.string.goals_checkup_next_button)
    }
}
