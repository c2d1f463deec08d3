/*
 * Retrofit endpoints that report a questionnaire was shown and post the user's answer, which
 * returns an AppQuestionnaireAnswerResponse.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.AppQuestionnaireAnswerResponse
import com.bralador.bralador.network.response.QuestionnaireAnswerRequest
import com.bralador.bralador.network.response.QuestionnaireViewedRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface AppQuestionnaireService {

    /**
     * Has no declared result, so the body is ignored. Because the return type is not Response, a
     * non-2xx status throws HttpException at the caller.
     */
    @POST("/api/AppQuestionnaire/view")
    suspend fun markView(@Body request: QuestionnaireViewedRequest)

    @POST("/api/AppQuestionnaire/answer")
    suspend fun postQuestionnaireAnswer(@Body request: QuestionnaireAnswerRequest)
            : AppQuestionnaireAnswerResponse
}
