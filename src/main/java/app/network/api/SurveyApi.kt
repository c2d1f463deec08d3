/*
 * Submits one survey answer and fetches an evaluation survey. Because the fetch returns Response,
 * its caller must check the status and a body that may be null.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import com.bralador.bralador.network.response.EvaluationSurveyResponse
import com.bralador.bralador.network.response.HumanaSurveyAnswerRequest
import com.bralador.bralador.network.response.SurveyAnswerResponse
import retrofit2.Response

public interface SurveyApi {
    /**
     * Returns SurveyAnswerResponse directly, while the evaluation fetch wraps its result in
     * Response.
     */
    @POST("/api/humana/survey/answerQuestion") public suspend fun submitHumanaSurveyAnswer(@Body request: HumanaSurveyAnswerRequest): SurveyAnswerResponse

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path, whereas
     * /api/... paths start from the host root.
     */
    @GET("api/evaluation/survey") public suspend fun fetchEvaluationSurvey(): Response<EvaluationSurveyResponse>
}
