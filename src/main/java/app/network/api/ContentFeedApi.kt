/*
 * Loads the content feed for one goal and reports views and clicks on it. The two reports share
 * the ContentFeedInteractedRequest body type and return Response<Any>, which exposes the HTTP
 * status.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.bralador.bralador.network.response.ContentFeedInteractedRequest
import com.bralador.bralador.network.response.ContentFeedResponse
import retrofit2.Response

public interface ContentFeedApi {
    /**
     * goalId is a non-null query value, so it is always sent; for example, "g1" gives
     * /api/contentFeed?goalId=g1.
     */
    @GET("/api/contentFeed") public suspend fun fetchContentFeed(@Query("goalId") goalId: String): ContentFeedResponse

    @POST("/api/contentFeed/markViewed") public suspend fun markContentViewed(@Body request: ContentFeedInteractedRequest): Response<Any>

    @POST("/api/contentFeed/markClicked") public suspend fun markContentClicked(@Body request: ContentFeedInteractedRequest): Response<Any>
}
