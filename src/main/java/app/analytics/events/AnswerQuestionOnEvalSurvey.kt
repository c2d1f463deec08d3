/*
 * Records an answer to one evaluation-survey question, converting the onboarding flag to "true" or
 * "false" so every parameter value is a string.
 */
package app.analytics.events

/**
 * Each constructor property maps to one snake_case key; questionIndex is already a String, so it
 * passes through unchanged.
 */
data class AnswerQuestionOnEvalSurvey(
  val surveyId: String,
  val isFromOnBoard: Boolean,
  val questionId: String,
  val questionIndex: String,
  val questionType: String,
) : DefaultEventBase(
  "answer_question_scr_eval_survey",
  mapOf(
    "survey_id" to surveyId,
    "is_from_onboard" to isFromOnBoard.toString(),
    "question_id" to questionId,
    "question_index" to questionIndex,
    "question_type" to questionType
  )
)
