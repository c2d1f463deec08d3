/*
 * Builds the web evaluation-survey screen-view event, keyed by survey id and whether it opened
 * from onboarding.
 */
package app.analytics.events

data class ViewWebEvalSurvey(
    val surveyId: String,
    val isFromOnBoard: Boolean
) : MapEventBase(
    "scr_web_eval_survey",
    mutableMapOf<String, String>().apply {
        put("survey_id", surveyId)
        put("is_from_onboard", isFromOnBoard.toString())
    }
)
