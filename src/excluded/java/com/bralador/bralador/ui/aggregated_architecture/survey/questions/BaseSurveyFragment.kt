package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.FinalStepAnimationActivity
import app.deeplink.BaseParcelable
import app.analytics.events.DefaultEventBase
import app.analytics.events.TapBackOnEvalSurvey
import app.analytics.events.TapCloseOnEvalSurvey
import host.SurveyHost
import kotlinx.coroutines.flow.collectLatest
import app.survey.SurveyViewModel

/**
 * Base for every survey screen. The SurveyViewModel is scoped to the activity, so all question
 * fragments share one survey, question index and answer map.
 */
abstract class BaseSurveyFragment : BaseFragment() {

    protected var listener3: SurveyHost? = null
    protected val viewModel: SurveyViewModel by activityViewModels()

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
        if (activity is SurveyHost) listener3 = activity as SurveyHost
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // A false value does nothing, so this never hides the progress bar. Each subclass's
        // showProgress only ever shows it.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            viewModel.loading.collectLatest { isLoading ->
                when (isLoading) {
                    true -> showProgress()
                    false -> {}
                }
            }
        }
        // Every destination id the view model emits is navigated to with the survey enter, exit
        // and pop animations.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted {
            viewModel.navigation.collectLatest { destinationId ->
                navigateToQuestion(destinationId)
            }
        }
    }

    /**
     * With isSdl true this starts FinalStepAnimationActivity, otherwise MainNavActivity. The
     * activity is finished even when no context was available and nothing was started.
     */
    protected fun finishSurvey(widget: BaseParcelable, isSdl: Boolean) {
        if (isSdl) {
            context?.let { requireContext ->
                startActivity(
                    FinalStepAnimationActivity.createIntent(
                        requireContext,
                        widget,
                        isSdl
                    )
                )
            }
        } else {
            context?.let { requireContext ->
                startActivity(MainNavActivity.createIntent(requireContext, widget = widget, isSdl = isSdl))
            }
        }
        activity?.finish()
    }

    // Goes back one question, or closes a dismissible survey from its first question
    protected fun handleBackPressed() {
        // Back does nothing once the survey is done. On a non-dismissible first question back is
        // also swallowed, because this callback consumes it.
        if (viewModel.isSurveyDone != true) {
            if (viewModel.questionIndex != 0) {
                if (viewModel.questionIndex > 0) {
                    // The index is lowered before logging, so the event reports the question being
                    // returned to. Going back from index 3 logs position "2".
                    viewModel.questionIndex -= 1
                    viewModel.analytics.logEventWithProperties(
                        TapBackOnEvalSurvey(
                            surveyId = viewModel.survey.id,
                            questionId = viewModel.currentQuestion().id,
                            questionPosition = viewModel.questionIndex.toString(),
                            questionType = DefaultEventBase.getOptionTypeName(viewModel.currentQuestion().type),
                            isIntro = viewModel.isFromOnBoarding
                        )
                    )
                }
                (activity as AppCompatActivity).onSupportNavigateUp()
            } else if (viewModel.survey.isDismissible == true) {
                viewModel.analytics.logEventWithProperties(
                    TapCloseOnEvalSurvey(
                        surveyId = viewModel.survey.id,
                        questionId = viewModel.currentQuestion().id,
                        questionPosition = viewModel.questionIndex.toString(),
                        questionType = DefaultEventBase.getOptionTypeName(viewModel.currentQuestion().type),
                        isIntro = viewModel.isFromOnBoarding
                    )
                )
                viewModel.fetchSurvey()
            }
        }
    }

    /**
     * The first question shows a close icon if the survey is dismissible and no icon otherwise.
     * Later questions show a back chevron. The icon's click runs the same logic as system back.
     */
    fun updateNavigationIcon() {
        if (viewModel.questionIndex == 0 ) {
            if (viewModel.survey.isDismissible == true)
                listener3?.setNavigationIcon(R.drawable.ic_close_16)
            else
                listener3?.setNavigationIcon(null)
        } else {
            listener3?.setNavigationIcon(R.drawable.ic_chevron_backward)
        }
        listener3?.setNavigationClickListener {
            handleBackPressed()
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
