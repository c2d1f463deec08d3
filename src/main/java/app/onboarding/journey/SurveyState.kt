package app.onboarding.journey

import com.bralador.bralador.network.response.TypeformScreenData
import survey.model.EvaluationSurveyDto

/**
 * Navigation event that SubmitOnboardingJob sends for surveys not of WEB type; typeformScreenData
 * may be null, and toString labels it Survey.
 */
data class SurveyState(
    val evaluationSurvey: EvaluationSurveyDto,
    val typeformScreenData: TypeformScreenData?
) : NavigationEvent() {
    override fun toString(): String =
        "Survey(evaluationSurvey=$evaluationSurvey, typeformScreenData=$typeformScreenData)"
}
