/*
 * Declares two Retrofit calls for an app questionnaire: one records that it was viewed, and the
 * other submits an answer and returns the server's AppQuestionnaireAnswerResponse.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.bralador.bralador.network.response.AppQuestionnaireAnswerResponse
import com.bralador.bralador.network.response.QuestionnaireAnswerRequest
import com.bralador.bralador.network.response.QuestionnaireViewedRequest

public interface AppQuestionnaireApi {
    /**
     * There is no return type, so the caller learns only whether the call succeeded or threw.
     */
    @POST("/api/AppQuestionnaire/view") public suspend fun markQuestionnaireViewed(@Body request: QuestionnaireViewedRequest)

    @POST("/api/AppQuestionnaire/answer") public suspend fun submitQuestionnaireAnswer(@Body request: QuestionnaireAnswerRequest): AppQuestionnaireAnswerResponse
}
