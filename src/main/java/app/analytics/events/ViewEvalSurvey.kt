/*
 * Builds the evaluation-survey screen-view event, keyed by survey id and whether it opened from
 * onboarding.
 */
package app.analytics.events

data class ViewEvalSurvey(
    val surveyId: String,
    val isFromOnBoard: Boolean
) : DefaultEventBase(
    "scr_eval_survey",
    mutableMapOf<String, String>().apply {
        put("survey_id", surveyId)
        put("is_from_onboard", isFromOnBoard.toString())
    }
)
