/*
 * Records closing the web survey, sending the survey ID and the onboarding flag as text.
 */
package app.analytics.events

data class TapCloseOnWebEvalSurvey(
    val surveyId: String,
    val isFromOnBoard: Boolean,
) : MapEventBase(
    "btn_close_scr_web_eval_survey",
    mapOf(
        "survey_id" to surveyId,
        "is_from_onboard" to isFromOnBoard.toString(),
    )
)
