/*
 * Retrofit endpoints that load the recommendations bar and mark it viewed.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.repositories.recommendations_bar.RecommendationsBarResponse
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsInteractedRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RecommendationsBarService {

    @GET("/api/recommendationsBar")
    suspend fun getRecommendationsBar(): RecommendationsBarResponse

    /**
     * Returns the raw Response, so a failed status must be checked by the caller rather than
     * caught.
     */
    @POST("/api/recommendationsBar/markViewed")
    suspend fun markViewed(@Body request: RecommendationsInteractedRequest): Response<Any>
}
