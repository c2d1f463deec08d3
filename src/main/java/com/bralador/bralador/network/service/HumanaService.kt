/*
 * Retrofit endpoints that load the Humana survey and post one answer at a time.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.HumanaSurveyAnswerRequest
import com.bralador.bralador.network.response.SurveyAnswerResponse
import com.bralador.bralador.network.response.SurveyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface HumanaService {

    /**
     * Wrapped in Response, so the caller reads the status and the nullable body itself. The answer
     * call below instead throws HttpException on an error status.
     */
    @GET("/api/humana/survey")
    suspend fun getHumanaSurvey(): Response<SurveyResponse>

    @POST("/api/humana/survey/answerQuestion")
    suspend fun postSurveyAnswer(@Body request: HumanaSurveyAnswerRequest): SurveyAnswerResponse
}
