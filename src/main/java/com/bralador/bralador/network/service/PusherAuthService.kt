/*
 * Retrofit POST that sends a PusherAuthBody and decodes the reply, a JSON object of objects, into
 * nested string maps.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.request.PusherAuthBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PusherAuthService {

    @POST("/api/liveUpdates/mapTokensToAuthorizedRooms")
    suspend fun getPusherAuthTokenAsync(@Body payload: PusherAuthBody): Map<String, Map<String, String>>
}
