/*
 * Pages through the user's communities by a window, so startIndex=20 and count=10 asks for the
 * third page of ten.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.bralador.bralador.network.response.MyCommunitiesResponse

public interface MyCommunitiesApi {
    @GET("/api/chatRoom/me/group/v2") public suspend fun fetchMyCommunities(
        @Query("startIndex") startIndex: Int,
        @Query("count") count: Int,
    ): MyCommunitiesResponse
}
