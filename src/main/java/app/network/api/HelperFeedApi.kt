/*
 * Fetches the helper feed; includeNonReplyMessages is a String, so the caller supplies the exact
 * query text, such as "true".
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.bralador.bralador.network.response.HelpersFeedResponse

public interface HelperFeedApi {
    @GET("/api/helperFeed") public suspend fun fetchHelperFeed(@Query("includeNonReplyMessages") includeNonReplyMessages: String): HelpersFeedResponse
}
