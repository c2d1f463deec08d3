package app.network.api

import app.headers.Body
import app.headers.GET
import app.headers.POST
import app.headers.Query
import com.bralador.bralador.network.response.ContentFeedInteractedRequest
import com.bralador.bralador.network.response.ContentFeedResponse
import state.StateBuffer

public interface ContentFeedApi {
    /**
     * goalId is required and is sent as a query parameter.
     */
    @GET("/api/contentFeed") public suspend fun fetchContentFeed(@Query("goalId") goalId: String): ContentFeedResponse

    /**
     * markViewed and markClicked share ContentFeedInteractedRequest; only the path differs.
     */
    @POST("/api/contentFeed/markViewed") public suspend fun markContentViewed(@Body request: ContentFeedInteractedRequest): StateBuffer<Any>

    @POST("/api/contentFeed/markClicked") public suspend fun markContentClicked(@Body request: ContentFeedInteractedRequest): StateBuffer<Any>
}
