/*
 * Builds the event for closing the evaluation-survey intro; the map has no screen entry, only
 * survey id and onboarding flag.
 */
package app.analytics.events

data class TapCloseOnEvalSurveyPopUp(
    val surveyId: String,
    val isFromOnBoard: Boolean
) : DefaultEventBase(
    "btn_intro_close_scr_eval_survey",
    mutableMapOf<String, String>().apply {
        put("survey_id", surveyId)
        put("is_from_onboard", isFromOnBoard.toString())
    }
)
