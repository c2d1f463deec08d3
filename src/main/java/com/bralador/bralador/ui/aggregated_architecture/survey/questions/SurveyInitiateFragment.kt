/*
 * Starts a native survey from the fragment's arguments and then hands control to the shared view
 * model. onCreate reads the EvaluationSurveyDto, the onboarding flag and an optional
 * TypeformScreenData from the arguments and passes them to viewModel.initSurveyFlow; a missing
 * bundle or survey is only logged, under separate messages. On each onResume, the onboarding flow
 * first shows the LandeNia dialog, and then the view model's startSurvey runs and the action bar
 * takes its title. The layout only has to provide a survey_loader view, and the progress and
 * next-button hooks do nothing here.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.questions

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.bralador.bralador.R
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.ui.aggregated_architecture.humana.HumanaLandeNiaDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import app.landenia.LandeNiaDisplayOptions
import parcel2.SourceType

class SurveyInitiateFragment : BaseSurveyFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A parcel of any other type casts to null and ends at the "survey doesn't exists"
            // log, the same as a DTO without a survey.
            val surveyData = it.getParcelable<Parcelable>("_key_evaluation_survey_") as? EvaluationSurveyDto
            surveyData?.survey?.let { s ->
                // Reported shown (outside onboarding) and logged once per creation, and only when
                // the arguments hold a survey.
                viewModel.initSurveyFlow(
                    startFromOnBoarding = it.getBoolean("_survey_where_are_from_", false),
                    typeformScreenData = it.getParcelable<Parcelable>("_typeform_screen_data_") as? TypeformScreenData,
                    survey = s,
                    landeNia = surveyData.landeNia,
                )
            } ?: logger.error("SurveyInitiateFragment", "survey doesn't exists")
        } ?: logger.error("SurveyInitiateFragment", "bundle doesn't exists")
    }

    /**
     * Reads viewModel.survey and the onboarding state, so it is called only from onResume, which
     * runs after onCreate has passed the survey to initSurveyFlow.
     */
    private fun showLandeNiaModal(
        landeNia: LandeNia,
    ) {
        LandeNiaDisplayOptions(
            type = SourceType.BRALADOR,
            title = landeNia.title,
            body = landeNia.body,
            image = landeNia.image,
            isDismissible = landeNia.isDismissible,
            surveyId = viewModel.survey.id,
            isFromOnBoard = viewModel.isOnBoardingFlow(),
            caption = landeNia.caption,
            privacyText = landeNia.privacyText,
        ).let { displayOptions ->
            HumanaLandeNiaDialogFragment()
                .apply {
                    // Back presses and outside taps cannot close the dialog, so the dialog's own
                    // controls must end it.
                    isCancelable = false

                    arguments = Bundle().apply {
                        // WebEvaluationSurveyFragment uses the same key and tag for its copy of
                        // this dialog.
                        putParcelable("pre_survey_display_options", displayOptions)
                    }
                }
                .show(
                    requireActivity().supportFragmentManager,
                    HumanaLandeNiaDialogFragment::class.java.simpleName,
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_survey_initiate, container, false)
        // Fails fast with a resource-named message if the layout lacks the loader view, instead of
        // failing later.
        view.findViewById<LinearLayout>(R.id.survey_loader)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.survey_loader),
            )
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return view as FrameLayout
    }

    override fun onResume() {
        super.onResume()

        // Only the onboarding flow shows the dialog, and it is shown before startSurvey on each
        // resume that has a LandeNia.
        if (viewModel.isOnBoardingFlow()) {
            viewModel.landeNia?.let { showLandeNiaModal(it) }
        }

        // Opens the current question's screen (each resume), or leaves a survey that the
        // arguments did not hold.
        viewModel.startSurvey()
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.getTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showProgress() {
        // Not used on this screen
    }

    override fun setNextEnabled(enabled: Boolean) {
        // Not used on this screen
    }
}
