/*
 * Records closing a survey at a given question; its keys match the back-tap event, and only the
 * event name differs.
 */
package app.analytics.events

/**
 * The questionAnalyticsType property is sent under the shorter key question_type.
 */
data class TapCloseOnEvalSurvey(
    val surveyId: String,
    val isFromOnBoard: Boolean,
    val questionId: String,
    val questionIndex: String,
    val questionAnalyticsType: String,
) : DefaultEventBase(
    "btn_close_scr_eval_survey",
    mapOf(
        "survey_id" to surveyId,
        "is_from_onboard" to isFromOnBoard.toString(),
        "question_id" to questionId,
        "question_index" to questionIndex,
        "question_type" to questionAnalyticsType
    )
)
