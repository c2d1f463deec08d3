/*
 * Retrofit endpoints for the instant-chat flow: creating, reading and cancelling the user's own
 * request, listing requests from others and accepting one. Only requestChat suspends; the rest
 * return a Call that the caller must execute or enqueue itself. The accept body type is nested in
 * InstantChatRepoImpl, so this interface depends on the repository class.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.ExistingInstantChatRequest
import com.bralador.bralador.network.response.InstantChatAcceptedChatRoom
import com.bralador.bralador.network.response.InstantChatListResponse
import com.bralador.bralador.network.response.InstantChatResponse
import com.bralador.bralador.repositories.InstantChatRepoImpl

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InstantChatService {
    @POST("/api/instantChat/request")
    suspend fun requestChat(): InstantChatResponse

    /**
     * Uses the same path as requestChat and cancelChat; the HTTP method alone picks create, read
     * or delete.
     */
    @GET("/api/instantChat/request")
    fun getMyChats(): Call<ExistingInstantChatRequest>

    @GET("/api/instantChat/pairing/availableInstantChats")
    fun getAvailableChats(): Call<InstantChatListResponse>

    /**
     * The chat id goes into the URL path, and the extra accept details go in the JSON body.
     */
    @POST("/api/instantChat/pairing/accept/{chatId}")
    fun acceptChats(
        @Path("chatId") chatId: String,
        @Body instantChatAcceptBody: InstantChatRepoImpl.InstantChatAcceptBody
    ): Call<InstantChatAcceptedChatRoom>

    /**
     * Deletes the user's pending request; no response body is expected, hence Void?.
     */
    @DELETE("/api/instantChat/request")
    fun cancelChat(): Call<Void?>
}
