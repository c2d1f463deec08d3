/*
 * Builds the event for tapping next on the evaluation-survey intro; the map holds only survey id
 * and onboarding flag.
 */
package app.analytics.events

data class TapNextOnEvalSurveyPopUp(
    val surveyId: String,
    val isFromOnBoard: Boolean
) : DefaultEventBase(
    "btn_intro_next_scr_eval_survey",
    mutableMapOf<String, String>().apply {
        put("survey_id", surveyId)
        put("is_from_onboard", isFromOnBoard.toString())
    }
)
