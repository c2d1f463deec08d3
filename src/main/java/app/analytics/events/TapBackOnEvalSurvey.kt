/*
 * Records tapping back on a survey question, with survey and question IDs, the question index and
 * the question type.
 */
package app.analytics.events

/**
 * The onboarding flag is sent as "true" or "false", while questionIndex is already text and passes
 * through unchanged.
 */
data class TapBackOnEvalSurvey(
    val surveyId: String,
    val isFromOnBoard: Boolean,
    val questionId: String,
    val questionIndex: String,
    val questionAnalyticsType: String,
) : DefaultEventBase(
    "btn_back_scr_eval_survey",
    mapOf(
        "survey_id" to surveyId,
        "is_from_onboard" to isFromOnBoard.toString(),
        "question_id" to questionId,
        "question_index" to questionIndex,
        "question_type" to questionAnalyticsType
    )
)
