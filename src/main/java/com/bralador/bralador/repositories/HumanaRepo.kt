package com.bralador.bralador.repositories

import com.bralador.bralador.network.response.SurveyAnswerResponse
import com.bralador.bralador.network.response.SurveyResponse

/**
 * In postSurveyAnswer, the numeric, selected-id and free-text answers are each optional and
 * default to null.
 */
interface HumanaRepo {
    suspend fun getSurvey(): SurveyResponse?

    suspend fun parseSurveyMock(): SurveyResponse?

    suspend fun postSurveyAnswer(
        questionId: String,
        numericAnswer: Int? = null,
        selectedAnswerIds: List<String>? = null,
        freeTextAnswer: String? = null,
    ): SurveyAnswerResponse

    /** Call once the UI has shown the survey to the user. */
    fun onSurveyShown()
}
