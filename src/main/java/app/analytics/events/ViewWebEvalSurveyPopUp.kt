/*
 * Records that the web evaluation survey intro pop-up was shown, with survey id and onboarding
 * flag.
 */
package app.analytics.events

data class ViewWebEvalSurveyPopUp(
    val surveyId: String,
    val isFromOnboard: Boolean,
) : MapEventBase(
    "view_intro_scr_web_eval_survey",
    mapOf(
        "survey_id" to surveyId,
        "is_from_onboard" to isFromOnboard.toString(),
    ),
) {

    override fun toString(): String =
        "ViewWebEvalSurveyPopUp(surveyId=$surveyId, isFromOnBoard=$isFromOnboard)"
}
