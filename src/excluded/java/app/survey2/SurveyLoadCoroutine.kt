package app.survey2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import parcel2.SourceType
import app.analytics.events.SurveyButtonEvent
import survey.model.PartnerSurveyDisplayOptions
import app.chat6.EventFlowCollector
import survey.WebSurveyDisplayData

internal class SurveyLoadCoroutine(private val viewModel: WellnessProfileViewModel) {

    val profileRepository = viewModel.profileRepository

    suspend fun collectEvents() {
        // Suspends while the events flow is active, so run it in its own coroutine.
        viewModel.eventSource.events.collect(EventFlowCollector(viewModel, 15))
    }

    suspend fun loadSurvey() {
        viewModel.loading.m(null, true)

        // Log the survey button analytics event
        viewModel.userStore.logEventWithProperties(SurveyButtonEvent)

        // Result may be null; the safe calls below cover a null response or survey.
        val evaluationSurveyInfo = withContext(Dispatchers.IO) {
            profileRepository.fetchEvaluationSurveyInfo()
        }
        // Reached only after the fetch returns; an exception from the fetch skips it.
        viewModel.loading.m(null, false)

        // Get the survey type from the response and make appropriate call
        val surveyType = evaluationSurveyInfo?.evaluationSurvey?.type

        // A null response, survey or type all land in the null branch, which emits nothing.
        when (surveyType) {
            SourceType.WEB -> {
                val url = evaluationSurveyInfo?.evaluationSurvey?.webSurvey
                // No navigation when a WEB response has no webSurvey.
                if (url != null) {
                    // landeNiaScreen comes from the top-level response, not the survey, and may
                    // be null.
                    val critical = WebSurveyDisplayData(
                        url.id,
                        url.link,
                        url.title,
                        url.name,
                        evaluationSurveyInfo?.landeNiaScreen
                    )
                    viewModel.surveyEvents.m(
                        null,
                        NavigateToWebSurveyScreen(critical)
                    )
                }
            }

            SourceType.BRALADOR -> {
                val nativeSurvey = evaluationSurveyInfo?.evaluationSurvey?.survey
                // No navigation when a BRALADOR response has no survey.
                if (nativeSurvey != null) {
                    viewModel.surveyEvents.m(
                        null,
                        NavigateToAppSurveyScreen(
                            PartnerSurveyDisplayOptions(false, nativeSurvey, null)
                        )
                    )
                }
            }

            null -> {
            }
        }
    }
}
