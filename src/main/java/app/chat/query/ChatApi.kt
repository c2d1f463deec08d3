/*
 * Declares the Retrofit HTTP endpoints for chat rooms, messages, reactions, reports, pins and room
 * participation; Retrofit builds each request from the annotations and decodes the reply into the
 * declared type. Many endpoints appear twice: a suspend method that returns the decoded body, and
 * a twin ending in Call on the same path that returns a WCall from the registered call adapter.
 * The methods share no state and can be called in any order. Every path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path the base URL carries.
 */
package app.chat.query

import annotations.Silent
import com.bralador.bralador.managers.server.base.calladapter.WCall
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.managers.server.chat.models.PaginatedChatMessagesResponse
import com.bralador.bralador.managers.server.chat.models.bodymodels.ChatRoomRemoved
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody
import com.bralador.bralador.managers.server.chat.models.bodymodels.SuggestChatBody
import com.bralador.bralador.managers.server.chat.models.bodymodels.SuggestChatResponse
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.chat.models.metadata.ChatRoomMetaData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost.PostChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.Community
import com.bralador.bralador.network.response.ConversationHeaderResponse
import com.bralador.bralador.network.response.MyRoomBasicInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {
    /**
     * A list query is repeated once per element, so ["a","b"] sends two ids[] parameters, a then
     * b. An empty list adds no parameter, and the server sees the bare path.
     */
    @GET("/api/chatRoom")
    suspend fun getChatRooms(
        @Query("ids[]") roomIds: List<String>
    ): List<ChatRoom>

    @GET("/api/chatRoom")
    fun getChatRoomsCall(
        @Query("ids[]") roomIds: List<String>
    ): WCall<List<ChatRoom>>

    /**
     * Uses the same path as getChatRooms; only the query name, userIds[] instead of ids[],
     * differs.
     */
    @GET("/api/chatRoom")
    suspend fun getChatRoomsByUserIds(
        @Query("userIds[]") userIds: List<String>
    ): List<ChatRoom>

    @GET("/api/chatRoom")
    fun getChatRoomsByUserIdsCall(
        @Query("userIds[]") userIds: List<String>
    ): WCall<List<ChatRoom>>

    @GET("/api/chatMessage")
    suspend fun getChatMessages(
        @Query("ids[]") messageIds: List<String>
    ): List<ChatMessage>

    @GET("/api/chatMessage")
    fun getChatMessagesCall(
        @Query("ids[]") messageIds: List<String>
    ): WCall<List<ChatMessage>>

    /**
     * Uses the same path and ids[] query as getChatRooms, but decodes each element of the reply as
     * Community instead of ChatRoom.
     */
    @GET("/api/chatRoom")
    suspend fun getCommunities(
        @Query("ids[]") communityIds: List<String>
    ): List<Community>

    @GET("/api/chatMessage/roomIceBreakers")
    suspend fun getRoomIceBreakers(
        @Query("roomId") roomId: String
    ): IceBreakersByRoomId

    @GET("/api/chatRoom/participationInfo")
    suspend fun getParticipationInfo(
        @Query("roomIds[]") chatRoomIds: List<String>
    ): List<ParticipationInfo>

    /**
     * With no declared return type, the suspend call yields Unit and discards any response body. A
     * non-2xx status still throws, as it does for the other body-returning suspend methods here.
     */
    @POST("/api/chatRoom/{roomId}/markRead")
    suspend fun markRoomRead(
            @Path("roomId") roomId: String
    )

    /**
     * Returning Response<Unit> lets the caller read the status code, rather than having the call
     * throw on a non-2xx reply.
     */
    @POST("/api/chatRoom/{roomId}/markParticipation")
    suspend fun markParticipation(
            @Path("roomId") roomId: String
    ): Response<Unit>

    @POST("/api/chatRoom/{roomId}/markParticipation")
    @Silent
    fun markParticipationCall(
            @Path("roomId") roomId: String
    ): WCall<Void>

    @POST("/api/chatRoom/{roomId}/markRead")
    fun markRoomReadCall(
            @Path("roomId") roomId: String
    ): WCall<Void>

    @GET("/api/chatRoom/pinnedMessages")
    suspend fun getPinnedMessages(
        @Query("roomIds[]") chatRoomIds: List<String>
    ): List<ChatMessage>

    @POST("/api/chatMessage/v3")
    suspend fun postChatMessage(
        @Body message: PostChatMessage
    ): ChatMessageResponse

    /**
     * The search text goes out as a URL-encoded query value, so callers pass the raw term without
     * escaping it.
     */
    @GET("/api/chatRoom/searchUsersInRoom")
    suspend fun searchUsersInRoom(
        @Query("roomId") roomId: String,
        @Query("text") text: String
    ): List<User>

    @GET("/api/chatRoom/searchUsersInRoom")
    @Silent
    fun searchUsersInRoomCall(
        @Query("roomId") roomId: String,
        @Query("text") text: String
    ): WCall<List<User>>

    /**
     * Adding and removing a reaction take the same ReactionBody and differ only by the /remove
     * path suffix; both decode the reply as ChatMessage.
     */
    @POST("/api/chatMessage/{messageId}/reaction")
    suspend fun addReaction(
        @Path("messageId") messageId: String,
        @Body reactionBody: ReactionBody
    ): ChatMessage

    @POST("/api/chatMessage/{messageId}/reaction")
    fun addReactionCall(
        @Path("messageId") messageId: String,
        @Body reactionBody: ReactionBody
    ): WCall<ChatMessage>

    @POST("/api/chatMessage/{messageId}/reaction/remove")
    suspend fun removeReaction(
        @Path("messageId") messageId: String,
        @Body reactionBody: ReactionBody
    ): ChatMessage

    @POST("/api/chatMessage/{messageId}/reaction/remove")
    fun removeReactionCall(
        @Path("messageId") messageId: String,
        @Body reactionBody: ReactionBody
    ): WCall<ChatMessage>

    @POST("/api/chatMessage/{messageId}/report")
    suspend fun reportMessage(
        @Path("messageId") messageId: String,
        @Body messageReportBody: MessageReportBody
    ): MessageChangeResponse

    @POST("/api/chatMessage/{messageId}/report")
    fun reportMessageCall(
        @Path("messageId") messageId: String,
        @Body messageReportBody: MessageReportBody
    ): WCall<MessageChangeResponse>

    /**
     * Callers may omit context. It then stays null, and Retrofit leaves the parameter out of the
     * query entirely.
     */
    @GET("/api/chatRoom/userContext")
    suspend fun getUserContext(
        @Query("roomId") chatRoomId: String,
        @Query("context") context: String? = null
    ): RoomContextResponse

    @DELETE("/api/chatMessage/{messageId}")
    suspend fun deleteMessage(
            @Path("messageId") messageId: String
    ): MessageChangeResponse

    @DELETE("/api/chatMessage/{messageId}")
    fun deleteMessageCall(
            @Path("messageId") messageId: String
    ): WCall<MessageChangeResponse>

    @POST("/api/chatRoom/{roomId}/removeParticipation")
    suspend fun removeParticipation(
            @Path("roomId") roomId: String
    ): ChatRoomRemoved

    /**
     * Each argument becomes a query value, with Ints written in decimal. For example, date=D,
     * beforeCount=20, afterCount=0 and order=X give ?date=D&beforeCount=20&afterCount=0&order=X.
     */
    @GET("/api/messages/v1/rooms/{roomId}")
    suspend fun getRoomMessages(
        @Path("roomId") roomId: String,
        @Query("date") date: String,
        @Query("beforeCount") beforeCount: Int,
        @Query("afterCount") afterCount: Int,
        @Query("order") order: String
    ): PaginatedChatMessagesResponse

    /**
     * Offset paging: startIndex=20 and count=20 send ?startIndex=20&count=20. A null filterBy is
     * dropped from the query.
     */
    @GET("/api/chatRoom/me/personal")
    suspend fun getPersonalChatRooms(
        @Query("startIndex") startIndex: Int,
        @Query("count") count: Int,
        @Query("filterBy") filterBy: String? = null
    ): ChatRoomMetaData
    /**
     * The other user's id is sent under the query name userId, not otherUserId.
     */
    @GET("/api/userToUserContext")
    suspend fun getUserToUserContext(
            @Query("userId") otherUserId: String
    ): ConversationHeaderResponse

    @GET("/api/chatRoom/myRoomsBasicInfo")
    suspend fun getMyRoomsBasicInfo(): MyRoomBasicInfoResponse

    /**
     * Only a WCall form exists for this endpoint. The body is serialized by the registered
     * converter.
     */
    @POST("/api/chatRoom/suggestGroupChat")
    fun suggestGroupChat(@Body suggestChatBody: SuggestChatBody): WCall<SuggestChatResponse>

    @POST("/api/chatRoom/{chatRoomId}/hideParticipation")
    suspend fun hideParticipation(@Path("chatRoomId") chatRoomId: String)

    @POST("/api/chatRoom/{room_id}/pinMessage/{message_id}")
    suspend fun pinMessage(
        @Path("room_id") roomId: String,
        @Path("message_id") messageId: String
    )

    /**
     * Shares its path with pinMessage; only the HTTP verb (DELETE instead of POST) distinguishes
     * unpinning from pinning.
     */
    @DELETE("/api/chatRoom/{room_id}/pinMessage/{message_id}")
    suspend fun unpinMessage(
        @Path("room_id") roomId: String,
        @Path("message_id") messageId: String
    )
}
