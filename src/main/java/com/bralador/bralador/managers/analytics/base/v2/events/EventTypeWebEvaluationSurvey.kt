/*
 * Defines the closed set of analytics events for a web evaluation survey screen and its intro
 * pop-up. Each event is a data class that fixes its event name and builds a string parameter map
 * from its constructor values. Every event uses the default providers list,
 * AnalyticsEventType.allProviders.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

/**
 * Sealed, so a when over these events can be exhaustive. The defaults apply only when a subclass
 * omits an argument.
 */
sealed class EventTypeWebEvaluationSurvey(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name = name, parameters = parameters, providers = providers) {

    /**
     * Booleans are sent as text, so ViewWebEvalSurvey("s1", true) carries survey_id = "s1" and
     * is_from_onboard = "true".
     */
    data class ViewWebEvalSurvey(val surveyId: String, val isFromOnBoard: Boolean) :
        EventTypeWebEvaluationSurvey(
            name = "scr_web_eval_survey",
            parameters = mapOf(
                "survey_id" to surveyId,
                "is_from_onboard" to isFromOnBoard.toString()
            )
        )

    data class TapCloseOnWebEvalSurvey(val surveyId: String, val isFromOnBoard: Boolean) :
        EventTypeWebEvaluationSurvey(
            name = "btn_close_scr_web_eval_survey",
            parameters = mapOf(
                "survey_id" to surveyId,
                "is_from_onboard" to isFromOnBoard.toString()
            )
        )

    /**
     * The pop-up events carry the same survey id and onboarding flag as the screen events, but
     * their names contain "intro".
     */
    data class ViewWebEvalSurveyPopUp(val surveyId: String, val isFromOnBoard: Boolean) :
        EventTypeWebEvaluationSurvey(
            name = "view_intro_scr_web_eval_survey",
            parameters = mapOf(
                "survey_id" to surveyId,
                "is_from_onboard" to isFromOnBoard.toString()
            )
        )

    data class TapCloseOnWebEvalSurveyPopUp(val surveyId: String, val isFromOnBoard: Boolean) :
        EventTypeWebEvaluationSurvey(
            name = "btn_intro_close_scr_web_eval_survey",
            parameters = mapOf(
                "survey_id" to surveyId,
                "is_from_onboard" to isFromOnBoard.toString()
            )
        )

    data class TapNextOnWebEvalSurveyPopUp(val surveyId: String, val isFromOnBoard: Boolean) :
        EventTypeWebEvaluationSurvey(
            name = "btn_intro_next_scr_web_eval_survey",
            parameters = mapOf(
                "survey_id" to surveyId,
                "is_from_onboard" to isFromOnBoard.toString()
            )
        )

    /**
     * Carries only the failing url, with no survey id or onboarding flag.
     */
    data class LoadingErrorOnWebEvalSurvey(val url: String) : EventTypeWebEvaluationSurvey(
        name = "loading_error_scr_web_eval_survey",
        parameters = mapOf("url" to url)
    )

    companion object {
        private const val screenName: String = "web_eval_survey"

        // Builds a new mutable map on each call, so events never share one default map instance.
        private fun baseParameters(): MutableMap<String, String> =
            mutableMapOf("screen" to screenName)
    }
}
