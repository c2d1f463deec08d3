package app.network.api

import app.headers.Body
import app.headers.GET
import app.headers.POST
import com.bralador.bralador.network.response.EvaluationSurveyResponse
import com.bralador.bralador.network.response.HumanaSurveyAnswerRequest
import com.bralador.bralador.network.response.SurveyAnswerResponse
import state.StateBuffer

public interface SurveyApi {
    /**
     * Returns SurveyAnswerResponse directly, while the evaluation fetch wraps its result in
     * StateBuffer.
     */
    @POST("/api/humana/survey/answerQuestion") public suspend fun submitHumanaSurveyAnswer(@Body request: HumanaSurveyAnswerRequest): SurveyAnswerResponse

    @GET("api/evaluation/survey") public suspend fun fetchEvaluationSurvey(): StateBuffer<EvaluationSurveyResponse>
}
