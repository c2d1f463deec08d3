package com.bralador.bralador.managers.server.chat.interfaces

import com.bralador.bralador.managers.server.base.calladapter.WCall
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * followThread and unfollowThread share the path /api/chatThread/{threadId}/follow. They differ
 * only by HTTP verb, POST versus DELETE, so changing one annotation flips the meaning of the call.
 * getChatThreadMessages uses the same date, beforeCount and afterCount paging as the room message
 * calls. Its date is a plain String whose format is left to the caller.
 */
interface ChatThreadService {

    /**
     * Get list of chat threads mapping to thread ids
     *
     * @param threadIds The thread ids
     * @return A WCall containing a list of ChatThread
     */
    @GET("/api/chatThread")
    fun getChatThreads(
        @Query("ids[]") threadIds: List<String>
    ): WCall<List<ChatThread>>

    // regular call with await() call converter
    @GET("/api/chatThread")
    suspend fun getChatThreadsAsync(
        @Query("ids[]") threadIds: List<String>
    ): List<ChatThread>

    /**
     * Follow a thread by auth user
     *
     * @param threadId The thread id
     * @return A WCall containing a ChatThread
     */
    @POST("/api/chatThread/{threadId}/follow")
    fun followThread(
        @Path("threadId") threadId: String
    ): WCall<ChatThread>

    /**
     * Unfollow a thread by auth user
     *
     * @param threadId The thread id
     * @return A WCall containing ChatThread
     */
    @DELETE("/api/chatThread/{threadId}/follow")
    fun unfollowThread(
        @Path("threadId") threadId: String
    ): WCall<ChatThread>

    /**
     * Get a page of thread messages around the given date,
     * with up to beforeCount messages before it and up to afterCount messages after it.
     *
     * @return A list of ChatMessage
     */
    @GET("/api/chatMessage/threadMessages")
    suspend fun getChatThreadMessages(
        @Query("threadId") threadId: String,
        @Query("date") date: String,
        @Query("beforeCount") beforeCount: Int,
        @Query("afterCount") afterCount: Int
    ): List<ChatMessage>
}
