/*
 * Defines the analytics events fired on the evaluation survey screen as a closed set of data
 * classes. Each subclass passes a fixed event name and a map of string parameters to
 * AnalyticsEventTypeGeneral, and keeps the default provider list. Boolean flags are sent as the
 * text "true" or "false". getAnalyticsType maps a survey question type to the short label reported
 * for it.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import parcel2.QuestionType as SurveyQuestionsType

/**
 * Sealed, so every event for this screen is one of the subclasses below, and a when over it can be
 * exhaustive without an else.
 */
sealed class EventTypeEvaluationSurvey(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    companion object {
        /**
         * Example: a TEXT_OPTIONS_ONLY question is reported as "multi". Because the when is used
         * as an expression, it must cover every constant, so adding a question type fails to
         * compile until it gets a label here.
         */
        fun getAnalyticsType(questionType: SurveyQuestionsType): String {
            return when (questionType) {
                SurveyQuestionsType.FREE_TEXT -> "free_text"
                SurveyQuestionsType.NUMERIC_AND_TEXT_OPTIONS -> "numeric"
                SurveyQuestionsType.TEXT_OPTIONS_ONLY -> "multi"
            }
        }

        private const val screenName = "eval_survey"

        /**
         * Returns a new map on each call. A subclass that passes its own parameters replaces this
         * default entirely, so the "screen" entry is not merged into that map.
         */
        private fun baseParameters(): Map<String, String> {
            return mutableMapOf("screen" to screenName)
        }
    }

    /**
     * Event for the survey screen itself; ViewEvalSurveyPopUp below reports the intro pop-up with
     * the same two parameters.
     */
    data class ViewEvalSurvey(
        val surveyId: String,
        val isFromOnBoard: Boolean,
    ) :
        EventTypeEvaluationSurvey(
            "scr_eval_survey", parameters = mapOf(
                "survey_id" to surveyId,
                "is_from_onboard" to isFromOnBoard.toString()
            )
        )

    data class ViewEvalSurveyPopUp(
        val surveyId: String,
        val isFromOnBoard: Boolean,
    ) :
        EventTypeEvaluationSurvey(
            "view_intro_scr_eval_survey", parameters = mapOf(
                "survey_id" to surveyId,
                "is_from_onboard" to isFromOnBoard.toString()
            )
        )

    /**
     * Question events share the same five keys. questionIndex is sent exactly as given, so the
     * caller decides its format, such as zero- or one-based.
     */
    data class ViewQuestionOnEvalSurvey(
        val surveyId: String,
        val isFromOnBoard: Boolean,
        val questionId: String,
        val questionIndex: String,
        val questionType: String,
    ) : EventTypeEvaluationSurvey(
        "view_question_scr_eval_survey", parameters = mapOf(
            "survey_id" to surveyId,
            "is_from_onboard" to isFromOnBoard.toString(),
            "question_id" to questionId,
            "question_index" to questionIndex,
            "question_type" to questionType
        )
    )

    /**
     * Same parameters as the view event, so the two can be matched per question by survey_id and
     * question_id.
     */
    data class AnswerQuestionOnEvalSurvey(
        val surveyId: String,
        val isFromOnBoard: Boolean,
        val questionId: String,
        val questionIndex: String,
        val questionType: String,
    ) : EventTypeEvaluationSurvey(
        "answer_question_scr_eval_survey", parameters = mapOf(
            "survey_id" to surveyId,
            "is_from_onboard" to isFromOnBoard.toString(),
            "question_id" to questionId,
            "question_index" to questionIndex,
            "question_type" to questionType
        )
    )

    /**
     * The close and next events on the intro pop-up differ only in the event name.
     */
    data class TapCloseOnEvalSurveyPopUp(
        val surveyId: String,
        val isFromOnBoard: Boolean,
    ) :
        EventTypeEvaluationSurvey(
            "btn_intro_close_scr_eval_survey", parameters = mapOf(
                "survey_id" to surveyId,
                "is_from_onboard" to isFromOnBoard.toString()
            )
        )

    data class TapNextOnEvalSurveyPopUp(
        val surveyId: String,
        val isFromOnBoard: Boolean,
    ) :
        EventTypeEvaluationSurvey(
            "btn_intro_next_scr_eval_survey", parameters = mapOf(
                "survey_id" to surveyId,
                "is_from_onboard" to isFromOnBoard.toString()
            )
        )


    /**
     * The back and close events put their label under the key "question_type", the same key the
     * view and answer events use for questionType.
     */
    data class TapBackOnEvalSurvey(
        val surveyId: String,
        val isFromOnBoard: Boolean,
        val questionId: String,
        val questionIndex: String,
        val questionAnalyticsType: String,
    ) : EventTypeEvaluationSurvey(
        "btn_back_scr_eval_survey", parameters = mapOf(
            "survey_id" to surveyId,
            "is_from_onboard" to isFromOnBoard.toString(),
            "question_id" to questionId,
            "question_index" to questionIndex,
            "question_type" to questionAnalyticsType
        )
    )

    data class TapCloseOnEvalSurvey(
        val surveyId: String,
        val isFromOnBoard: Boolean,
        val questionId: String,
        val questionIndex: String,
        val questionAnalyticsType: String,
    ) : EventTypeEvaluationSurvey(
        "btn_close_scr_eval_survey", parameters = mapOf(
            "survey_id" to surveyId,
            "is_from_onboard" to isFromOnBoard.toString(),
            "question_id" to questionId,
            "question_index" to questionIndex,
            "question_type" to questionAnalyticsType
        )
    )

}
