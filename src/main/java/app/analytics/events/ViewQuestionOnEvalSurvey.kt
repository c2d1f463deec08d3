/*
 * Records that a question of the evaluation survey was viewed. Its five values go into a fixed
 * attribute map, and equality and hashing are written out to use those same five values.
 */
package app.analytics.events

class ViewQuestionOnEvalSurvey(
    val surveyId: String,
    val questionId: String,
    val questionIndex: String,
    val questionType: String,
    val isFromOnboard: Boolean,
) : DefaultEventBase(
    "view_question_scr_eval_survey",
    mapOf(
        "survey_id" to surveyId,
        "is_from_onboard" to isFromOnboard.toString(),
        "question_id" to questionId,
        "question_index" to questionIndex,
        "question_type" to questionType,
    )
) {

    /**
     * Equality covers all five properties; questionIndex is compared as text, so "1" and "01"
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewQuestionOnEvalSurvey) return false
        return surveyId == other.surveyId &&
            isFromOnboard == other.isFromOnboard &&
            questionId == other.questionId &&
            questionIndex == other.questionIndex &&
            questionType == other.questionType
    }

    override fun hashCode(): Int {
        // The fields are combined in the same order as in equals, each step being result = 31 *
        // result + field hash, so equal instances get equal hash codes.
        var result = surveyId.hashCode()
        result = 31 * result + isFromOnboard.hashCode()
        result = 31 * result + questionId.hashCode()
        result = 31 * result + questionIndex.hashCode()
        result = 31 * result + questionType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewQuestionOnEvalSurvey(surveyId=$surveyId, isFromOnBoard=$isFromOnboard, " +
            "questionId=$questionId, questionIndex=$questionIndex, questionType=$questionType)"
    }
}
