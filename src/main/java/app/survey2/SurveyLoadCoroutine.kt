package app.survey2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import parcel2.SourceType
import app.analytics.events.SurveyButtonEvent
import survey.model.PartnerSurveyDisplayOptions
import app.chat6.EventFlowCollector
import survey.WebSurveyDisplayData

/**
 * Launched as a coroutine's block: kind 0 collects the survey events, any other kind loads the survey.
 */
internal class SurveyLoadCoroutine(private val viewModel: WellnessProfileViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) collectEvents() else loadSurvey()

    val surveyApi = viewModel.surveyApi

    suspend fun collectEvents() {
        // Suspends while the events flow is active, so run it in its own coroutine.
        viewModel.pusherManager.webEvaluationSurveyCompleteChannel.collect(EventFlowCollector(viewModel, 15))
    }

    suspend fun loadSurvey() {
        viewModel.loading.value = true

        // Log the survey button analytics event
        viewModel.eventSink.logEventWithProperties(SurveyButtonEvent.surveyButton)

        // Result may be null; the safe calls below cover a null response or survey.
        val evaluationSurveyInfo = withContext(Dispatchers.IO) {
            surveyApi.fetchEvaluationSurvey().body()?.evaluationSurveyInfo
        }
        // Reached only after the fetch returns; an exception from the fetch skips it.
        viewModel.loading.value = false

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
                        url.surveyId ?: "",
                        url.url ?: "",
                        url.isDismissible,
                        url.title,
                        evaluationSurveyInfo?.landeNiaScreen
                    )
                    viewModel.surveyEvents.value = NavigateToWebSurveyScreen(critical)
                }
            }

            SourceType.BRALADOR -> {
                val nativeSurvey = evaluationSurveyInfo?.evaluationSurvey?.survey
                // No navigation when a BRALADOR response has no survey.
                if (nativeSurvey != null) {
                    viewModel.surveyEvents.value = NavigateToAppSurveyScreen(
                            PartnerSurveyDisplayOptions(false, nativeSurvey, null)
                        )
                }
            }

            null -> {
            }
        }
    }
}
