package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.managers.PopUpDialogsManager
import com.bralador.bralador.ui.aggregated_architecture.survey.ISurveyListener
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenActivity
import app.deeplink.BaseParcelable
import app.navigation.WebScreenDisplayData
import android.content.Intent
import com.bralador.bralador.utils.hideKeyboard
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Base for every survey screen. The SurveyViewModel is scoped to the activity, so all question
 * fragments share one survey, question index and answer map.
 */
abstract class BaseSurveyFragment : BaseFragment() {

    protected var listener3: ISurveyListener? = null
    protected val viewModel: SurveySharedViewModel by activityViewModel<SurveySharedViewModelImpl>()
    private val popUpDialogsManager: PopUpDialogsManager by inject()

    abstract fun showProgress()
    abstract fun setNextEnabled(enabled: Boolean)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment owns this callback, so it is active only while this fragment is started.
        // System back then runs handleBackPressed instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }
        // If the host is not a SurveyHost, listener3 stays null and every host call below does
        // nothing.
        if (activity is ISurveyListener) listener3 = activity as ISurveyListener
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // A false value does nothing, so this never hides the progress bar. Each subclass's
        // showProgress only ever shows it.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            viewModel.surveyDataFlow.collectLatest { state ->
                when (state) {
                    is SurveySharedViewModel.SurveyDataFlow.BlockedLoading -> showProgress()
                    is SurveySharedViewModel.SurveyDataFlow.Loading -> setNextEnabled(!state.isLoading)
                    else -> {}
                }
            }
        }
        // Every destination id the view model emits is navigated to with the survey enter, exit
        // and pop animations.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            viewModel.surveyNavigationFlow.collectLatest { step ->
                onSurveyNavigation(step)
            }
        }
    }

    /**
     * Leaves the survey for the main screen with the survey's deep link. isSdl (from onboarding)
     * would go to FinalStepAnimationActivity, which is missing from the first commit (onboarding's
     * part); until it comes, both go to MainNavActivity. The activity is finished even when no
     * context was available and nothing was started.
     */
    protected fun finishSurvey(widget: BaseParcelable, isSdl: Boolean) {
        context?.let { requireContext ->
            startActivity(MainNavActivity.createIntent(requireContext, deepLink = widget))
        }
        activity?.finish()
    }

    // Goes back one question, or closes a dismissible survey from its first question
    protected fun handleBackPressed() {
        // Back does nothing once the last answer is being sent. On a non-dismissible first
        // question back is also swallowed, because this callback consumes it.
        if (!viewModel.isNavigationBlocked) {
            if (!viewModel.isFirstStep()) {
                // The step is lowered before the back event is logged, so the event reports the
                // question being returned to.
                viewModel.priorSurveyStep()
                (activity as AppCompatActivity).onSupportNavigateUp()
            } else if (viewModel.isDismissible) {
                viewModel.closeSurvey()
            }
        }
    }

    /**
     * The first question shows a close icon if the survey is dismissible and no icon otherwise.
     * Later questions show a back chevron. The icon's click runs the same logic as system back.
     */
    fun updateNavigationIcon() {
        if (viewModel.isFirstStep()) {
            if (viewModel.isDismissible)
                listener3?.setHomeAsUpIndicator(R.drawable.ic_close_16)
            else
                listener3?.setHomeAsUpIndicator(null)
        } else {
            listener3?.setHomeAsUpIndicator(R.drawable.ic_chevron_backward)
        }
        listener3?.setUpBackListener {
            handleBackPressed()
        }
    }

    /**
     * Each question step opens its screen with the survey enter, exit and pop animations; the
     * others leave the survey (Exit, AnimationStep), show the post-survey questionnaire over the
     * screen in front, or open the onboarding's Typeform screen. Init and Initialized do nothing.
     */
    private fun onSurveyNavigation(step: SurveySharedViewModel.SurveyNavigation) {
        when (step) {
            SurveySharedViewModel.SurveyNavigation.NumericAndTextOption -> navigateToQuestion(R.id.questionTypeRestrictedInputFragment)
            SurveySharedViewModel.SurveyNavigation.FreeText -> navigateToQuestion(R.id.questionTypeFreeInputFragment)
            SurveySharedViewModel.SurveyNavigation.TextOptions -> { hideKeyboard(); navigateToQuestion(R.id.questionTypeSelectionFragment) }
            SurveySharedViewModel.SurveyNavigation.SurveyFinalStep -> { hideKeyboard(); navigateToQuestion(R.id.surveyFinalStepFragment) }
            is SurveySharedViewModel.SurveyNavigation.Exit -> { hideKeyboard(); finishSurvey(step.deepLink, step.isFromOnBoarding) }
            is SurveySharedViewModel.SurveyNavigation.AnimationStep -> finishSurvey(step.deepLink, step.isFromOnBoarding)
            is SurveySharedViewModel.SurveyNavigation.ShowPostSurvey -> {
                hideKeyboard()
                popUpDialogsManager.showQuestionnaireOnTopOfActivity(step.postSurveyData, 300L)
                activity?.finish()
            }
            is SurveySharedViewModel.SurveyNavigation.TypeformStep -> startActivity(
                Intent(requireContext(), WebScreenActivity::class.java).putExtra(
                    "ARG_TYPEFORM_SCREEN_DISPLAY_DATA",
                    WebScreenDisplayData(step.typeformScreen, step.isFromOnBoarding, false)
                )
            )
            else -> {}
        }
    }

    private fun navigateToQuestion(destinationId: Int) {
        findNavController().navigate(
            destinationId,
            null,
            NavOptions.Builder()
                .setEnterAnim(R.anim.survey_anim_enter)
                .setExitAnim(R.anim.survey_anim_exit)
                .setPopEnterAnim(R.anim.survey_anim_pop_enter)
                .setPopExitAnim(R.anim.survey_anim_pop_exit)
                .build()
        )
    }
}
