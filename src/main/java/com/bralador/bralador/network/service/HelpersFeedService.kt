/*
 * Retrofit endpoints that load the helper feed and mark one of its items viewed with a
 * HelpersFeedInteractedRequest.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.HelpersFeedInteractedRequest
import com.bralador.bralador.network.response.HelpersFeedResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HelpersFeedService {

    /**
     * The flag is typed String, so the caller must pass its text form, for example "true", which
     * is sent as the includeNonReplyMessages query parameter.
     */
    @GET("/api/helperFeed")
    suspend fun getHelpersFeed(@Query("includeNonReplyMessages") includeNonReplyMessages: String)
            : HelpersFeedResponse

    @POST("/api/helperFeed/markViewed")
    suspend fun markViewed(@Body request: HelpersFeedInteractedRequest): Response<Any>
}
