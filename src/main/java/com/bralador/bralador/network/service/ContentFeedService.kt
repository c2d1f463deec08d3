/*
 * Retrofit endpoints that load the content feed for one goal and record views and clicks on its
 * items.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.ContentFeedInteractedRequest
import com.bralador.bralador.network.response.ContentFeedResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ContentFeedService {

    /**
     * The goalId is sent as the query parameter "goalId".
     */
    @GET("/api/contentFeed")
    suspend fun getContentFeed(@Query("goalId") goalId: String): ContentFeedResponse

    /**
     * Both mark calls send the same ContentFeedInteractedRequest and return the raw Response, so
     * an error status does not throw.
     */
    @POST("/api/contentFeed/markViewed")
    suspend fun markViewed(@Body request: ContentFeedInteractedRequest): Response<Any>

    @POST("/api/contentFeed/markClicked")
    suspend fun markClicked(@Body request: ContentFeedInteractedRequest): Response<Any>
}
