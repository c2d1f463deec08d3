/*
 * Shows the survey's completion message as its last screen and hides the progress bar and the Next
 * button. After a fixed delay it asks the view model to exit the survey. Its progress and Next
 * hooks do nothing.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralador.bralador.databinding.FragmentSurveyFinalStepBinding

class SurveyFinalStepFragment: BaseSurveyFragment() {
    private var binding: FragmentSurveyFinalStepBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurveyFinalStepBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener3?.setProgressBarVisibility(View.GONE)
        listener3?.setButtonNextVisibility(View.GONE)
        // A survey with no completed message shows empty text.
        binding!!.sdlSuccessText.text = viewModel.survey.completedMessage ?: ""
        // After 3 seconds the survey exits: onboarding into its next step, every other case into
        // the main navigation activity.
        binding!!.root.postDelayed({
            viewModel.exit()
        }, DELAY_IN_MS_3_SECONDS)
    }

    /**
     * Empty, so a BlockedLoading state from the base collector shows nothing on this screen.
     */
    override fun showProgress() {

    }

    /**
     * Empty, because Next is hidden on this screen.
     */
    override fun setNextEnabled(enabled: Boolean) {

    }

    companion object {
        const val DELAY_IN_MS_3_SECONDS = 3000L
    }
}
