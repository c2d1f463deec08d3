package app.network.api

import app.headers.Body
import app.headers.GET
import app.headers.POST
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsBarResponse
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsInteractedRequest
import state.StateBuffer

public interface RecommendationsBarApi {
    /**
     * Only views are reported here. The fetch below returns the bar itself.
     */
    @POST("/api/recommendationsBar/markViewed") public suspend fun markRecommendationsViewed(@Body request: RecommendationsInteractedRequest): StateBuffer<Any>

    @GET("/api/recommendationsBar") public suspend fun fetchRecommendationsBar(): RecommendationsBarResponse
}
