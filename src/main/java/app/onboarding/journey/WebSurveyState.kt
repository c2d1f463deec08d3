package app.onboarding.journey

import survey.WebSurveyDisplayData
import survey.model.EvaluationSurveyDto

/**
 * Navigation event for a WEB survey, pairing it with display data built from its web survey and
 * deep link; toString labels it WebSurvey.
 */
data class WebSurveyState(
        val evaluationSurvey: EvaluationSurveyDto,
        val webSurveyDisplayData: WebSurveyDisplayData
) : NavigationEvent() {
    override fun toString(): String =
            "WebSurvey(evaluationSurvey=$evaluationSurvey, webSurveyDisplayData=$webSurveyDisplayData)"
}
