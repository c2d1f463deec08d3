/*
 * Fetches the recommendations bar and reports that it was viewed. Only the view report returns
 * Response<Any>, so its status reaches the caller without an exception.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsBarResponse
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsInteractedRequest
import retrofit2.Response

public interface RecommendationsBarApi {
    @POST("/api/recommendationsBar/markViewed") public suspend fun markRecommendationsViewed(@Body request: RecommendationsInteractedRequest): Response<Any>

    @GET("/api/recommendationsBar") public suspend fun fetchRecommendationsBar(): RecommendationsBarResponse
}
