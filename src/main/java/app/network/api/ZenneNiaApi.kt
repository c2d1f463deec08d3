/*
 * Reads ZenneNia session data from two GET paths that share MyZenneNiaResponse, and removes
 * participation in a chat room given its id.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import com.bralador.bralador.managers.server.chat.models.bodymodels.ChatRoomRemoved
import com.bralador.bralador.network.response.MyZenneNiaResponse

public interface ZenneNiaApi {
    @GET("/api/zenneNia/sessions") public suspend fun fetchZenneNia(): MyZenneNiaResponse

    /**
     * roomId fills the path, so r1 gives /api/chatRoom/r1/removeParticipation, and the response
     * parses as ChatRoomRemoved.
     */
    @POST("/api/chatRoom/{roomId}/removeParticipation") public suspend fun removeParticipation(@Path("roomId") roomId: String): ChatRoomRemoved

    /**
     * Same response type as fetchZenneNia, but read from the me path.
     */
    @GET("/api/zenneNia/me") public suspend fun fetchMyZenneNia(): MyZenneNiaResponse
}
