/*
 * Contract for submitting the selected answer ids for a questionnaire question and for reporting
 * that a question was viewed.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.response.AppQuestionnaireAnswerResponse

interface AppQuestionnaireRepo {
    suspend fun postQuestionnaireAnswer(
        questionId: String, selectedAnswerId: List<String>
    ): AppQuestionnaireAnswerResponse

    suspend fun onQuestionnaireViewed(questionId: String)
}
