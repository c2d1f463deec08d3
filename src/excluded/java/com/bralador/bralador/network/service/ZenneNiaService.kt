package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.MentoredSessionInfoResponse
import com.bralador.bralador.network.response.MyZenneNiaResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both session lists decode into the same MyZenneNiaResponse.
 */
interface ZenneNiaService {

    @GET("/api/zenneNia/sessions")
    suspend fun getSessionGroupChats(): MyZenneNiaResponse

    @GET("/api/zenneNia/me")
    suspend fun getMyZenneNia(): MyZenneNiaResponse

    /**
     * sessionId is sent as the "id" query parameter.
     */
    @GET("/api/chatRoom/mentoredSessionInfo")
    suspend fun getMentoredSessionInfo(
        @Query("id") sessionId: String
    ): MentoredSessionInfoResponse
}
