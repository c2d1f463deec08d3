/*
 * Builds the event for tapping next on the web evaluation-survey intro, sending the survey id and
 * onboarding flag as strings.
 */
package app.analytics.events

data class TapNextOnWebEvalSurveyPopUp(
    val surveyId: String,
    val isFromOnBoard: Boolean
) : MapEventBase(
    "btn_intro_next_scr_web_eval_survey",
    mutableMapOf<String, String>().apply {
        put("survey_id", surveyId)
        put("is_from_onboard", isFromOnBoard.toString())
    }
)
