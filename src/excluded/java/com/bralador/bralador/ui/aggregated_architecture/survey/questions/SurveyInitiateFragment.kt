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
import survey.model.EvaluationSurveyDto
import app.analytics.events.ViewEvalSurvey
import kotlin.math.round
import app.landenia.LandeNiaDisplayOptions
import parcel2.SourceType
import app.survey.IgnoredStep

/**
 * Entry screen of the native survey. It loads the survey from the arguments into the shared view
 * model and then hands off to the first step.
 */
class SurveyInitiateFragment : BaseSurveyFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val surveyData = it.getParcelable<Parcelable>("_key_evaluation_survey_") as? EvaluationSurveyDto
            surveyData?.survey?.let { s ->
                viewModel.apply {
                    isFromOnBoarding = it.getBoolean("_survey_where_are_from_", false)
                    typeformScreen = it.getParcelable<Parcelable>("_typeform_screen_data_") as? TypeformScreenData
                    survey = s
                    landeNia = surveyData.landeNia

                    // The repository is sized to the question count only outside onboarding.
                    if (!isFromOnBoarding) {
                        surveyRepository.init(survey.questions.size)
                    }

                    // Logged once per creation, and only when the arguments hold a survey.
                    analytics.logEvent(ViewEvalSurvey(s.id, isFromOnBoarding))
                }
            } ?: logger.error("SurveyInitiateFragment", "survey doesn't exists")
        } ?: logger.error("SurveyInitiateFragment", "bundle doesn't exists")
    }

    private fun showLandeNiaModal(
        landeNia: LandeNia,
    ) {
        LandeNiaDisplayOptions(
            source = SourceType.BRALADOR,
            title = landeNia.title,
            body = landeNia.body,
            image = landeNia.image,
            dismissible = landeNia.isDismissible,
            surveyId = viewModel.survey.id,
            isOnBoarding = viewModel.isFromOnBoarding,
            caption = landeNia.caption,
            privacyLink = landeNia.privacyText,
        ).let { displayOptions ->
            HumanaLandeNiaDialogFragment()
                .apply {
                    // With this off, the dialog cannot be closed by back or by an outside touch.
                    isCancelable = false

                    arguments = Bundle().apply {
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
        // Fails fast at inflation if the layout lacks the loader.
        view.findViewById<LinearLayout>(R.id.survey_loader)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.survey_loader),
            )
        return view as FrameLayout
    }

    override fun onResume() {
        super.onResume()

        if (viewModel.isFromOnBoarding) {
            // Checked on every resume, so the modal can be shown again after returning to this
            // screen.
            viewModel.landeNia?.let { showLandeNiaModal(it) }
        }

        viewModel.apply {
            survey?.let {
                // The guard prevents division by zero for an empty question list.
                if (it.questions.isNotEmpty()) {
                    // kotlin.math.round rounds ties to even. For example, maxQuestions 10 and 4
                    // questions give 2.5, which becomes 2. With 3 questions, 3.33 becomes 3.
                    pendingIndex = round(maxQuestions.toDouble() / it.questions.size).toInt()
                }
                // The resolved step is emitted first, then IgnoredStep. Both are emitted on each
                // resume.
                emit(resolveStep())
                emit(IgnoredStep)
            } ?: fetchSurvey()

            (activity as AppCompatActivity).apply {
                supportActionBar?.title = survey.title
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationListener?.enableTransparentFrog(View.VISIBLE)
    }

    override fun showProgress() {
        // Not used on this screen
    }

    override fun setNextEnabled(enabled: Boolean) {
        // Not used on this screen
    }
}
