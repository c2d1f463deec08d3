/*
 * Records that the evaluation survey intro pop-up was shown, with survey id and onboarding flag;
 * no "screen" key is added.
 */
package app.analytics.events

data class ViewEvalSurveyPopUp(
    val surveyId: String,
    val isFromOnboard: Boolean,
) : DefaultEventBase(
    "view_intro_scr_eval_survey",
    mapOf(
        "survey_id" to surveyId,
        "is_from_onboard" to isFromOnboard.toString(),
    ),
) {

    override fun toString(): String =
        "ViewEvalSurveyPopUp(surveyId=$surveyId, isFromOnBoard=$isFromOnboard)"
}
