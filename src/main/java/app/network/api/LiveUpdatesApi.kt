/*
 * Posts a PusherAuthBody and gets back a two-level map of strings for authorizing live-update
 * rooms.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.bralador.bralador.network.request.PusherAuthBody

public interface LiveUpdatesApi {
    @POST("/api/liveUpdates/mapTokensToAuthorizedRooms")
    public suspend fun mapTokensToAuthorizedRooms(@Body payload: PusherAuthBody): Map<String, Map<String, String>>
}
