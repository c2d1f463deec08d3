/*
 * Declares the Retrofit endpoints for chat threads: fetching threads by id, following and
 * unfollowing a thread, and loading a message's reply thread as a paginated message page. The
 * methods share no state and can be called in any order.
 */
package app.chat.query

import com.bralador.bralador.managers.server.base.calladapter.WCall
import com.bralador.bralador.managers.server.chat.models.PaginatedChatMessagesResponse
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatThreadApi {

    @GET("/api/chatThread")
    suspend fun getChatThreads(
            @Query("ids[]") threadIds: List<String>
    ): List<ChatThread>

    @GET("/api/chatThread")
    fun getChatThreadsCall(
            @Query("ids[]") threadIds: List<String>
    ): WCall<List<ChatThread>>

    @POST("/api/chatThread/{threadId}/follow")
    fun followThread(
        @Path("threadId") threadId: String?
    ): WCall<ChatThread>

    /**
     * Shares its path with followThread; DELETE instead of POST undoes the follow.
     */
    @DELETE("/api/chatThread/{threadId}/follow")
    fun unfollowThread(
        @Path("threadId") threadId: String?
    ): WCall<ChatThread>

    /**
     * A null date, replyDepth or maxRepliesPerParent is left out of the query.
     * useCountOnFirstLevel is sent as true unless the caller overrides it.
     */
    @GET("/api/messages/v1/{messageId}/thread")
    suspend fun getMessageThread(
        @Path("messageId") messageId: String?,
        @Query("beforeCount") beforeCount: Int,
        @Query("afterCount") afterCount: Int,
        @Query("date") date: String?,
        @Query("replyDepth") replyDepth: Int?,
        @Query("maxRepliesPerParent") maxRepliesPerParent: Int?,
        @Query("useCountOnFirstLevel") useCountOnFirstLevel: Boolean = true
    ): PaginatedChatMessagesResponse

}
