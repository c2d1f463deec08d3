package com.bralador.bralador.managers.server.chat.interfaces

import com.bralador.bralador.managers.server.base.calladapter.WCall
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.bodymodels.ChatRoomRemoved
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody
import com.bralador.bralador.managers.server.chat.models.bodymodels.RateChatBodyRequest
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody
import com.bralador.bralador.managers.server.chat.models.bodymodels.SuggestChatBody
import com.bralador.bralador.managers.server.chat.models.bodymodels.SuggestChatResponse
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.chat.models.metadata.ChatRoomMetaData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ConversationHeaderResponse
import com.bralador.bralador.network.response.MyRoomBasicInfoResponse

import io.reactivex.Single

import com.bralador.bralador.managers.server.chat.models.rooms.ReactionsData
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatService {

    // regular call with await() call converter
    @GET("/api/chatRoom")
    suspend fun getChatRoomsByIdsAsync(
        @Query("ids[]") roomIds: List<String>
    ): List<ChatRoom>
    
    // regular call with await() call converter
    @GET("/api/chatMessage")
    suspend fun getChatMessagesAsync(
        @Query("ids[]") messageIds: List<String>
    ): List<ChatMessage>

    @GET("/api/chatMessage")
    fun getChatMessages(
        @Query("ids[]") messageIds: List<String>
    ): WCall<List<ChatMessage>>

    // regular call with await() call converter
    @GET("/api/chatRoom/participationInfo")
    suspend fun getParticipationInfoAsync(
        @Query("roomIds[]") chatRoomIds: List<String>
    ): List<ParticipationInfo>

    /**
     * Get list of chat rooms mapping to chat room ids
     *
     * @param roomIds The room ids
     * @return A WCall containing a list of ChatRoom
     */
    @GET("/api/chatRoom")
    fun getChatRoomsByIds(
        @Query("ids[]") roomIds: List<String>
    ): WCall<List<ChatRoom>>

    /**
     * Get chatRoom containing the given userIds.
     *
     * @param userIds List of the user ids inside the chat room
     * @return A WCall containing a list of ChatRoom
     */
    @GET("/api/chatRoom")
    fun getChatRoomByUserIds(
        @Query("userIds[]") userIds: List<String>
    ): WCall<List<ChatRoom>>

    /**
     * Mark message in the chat room as read for the auth user
     *
     * @param roomId The chat room id
     * @return A WCall representing Void
     */
    @POST("/api/chatRoom/{roomId}/markRead")
    fun markRead(
        @Path("roomId") roomId: String
    ): WCall<Void>

    // regular call with await() call converter
    @POST("/api/chatRoom/{roomId}/markRead")
    suspend fun markReadAsync(
        @Path("roomId") roomId: String
    )

    /**
     * Mark message in the chat room as participated for the auth user
     *
     * @param roomId The chat room id
     * @return A WCall representing Void
     */
    @Deprecated("Use suspend function markParticipationSync")
    @POST("/api/chatRoom/{roomId}/markParticipation")
    fun markParticipation(
        @Path("roomId") roomId: String
    ): WCall<Void>

    // regular call with await() call converter
    @POST("/api/chatRoom/{roomId}/markParticipation")
    suspend fun markParticipationAsync(
        @Path("roomId") roomId: String
    )

    /**
     * Mark message in the chat room as participated for the auth user
     *
     * @param roomId The chat room id
     * @return A Response representing Unit
     */
    @POST("/api/chatRoom/{roomId}/markParticipation")
    suspend fun markParticipationSync(
        @Path("roomId") roomId: String
    ): Response<Unit>

    // regular call with await() call converter
    @POST("/api/chatRoom/{chatRoomId}/hideParticipation")
    suspend fun hideConversation(
        @Path("chatRoomId") chatRoomId: String
    )

    /**
     * Get a page of messages exchanged inside the chatroom with id roomId around the given date,
     * with up to beforeCount messages before it and up to afterCount messages after it.
     *
     * @return A WCall that includes a list of ChatMessage
     */
    @GET("/api/chatMessage/nonReplyRoomMessages")
    fun getChatMessages(
        @Query("roomId") roomId: String,
        @Query("date") date: String,
        @Query("beforeCount") beforeCount: Int,
        @Query("afterCount") afterCount: Int
    ): WCall<List<ChatMessage>>

    // regular call with await() call converter
    @GET("/api/chatMessage/nonReplyRoomMessages")
    suspend fun getChatMessagesAsync(
        @Query("roomId") roomId: String,
        // No date (a first page) asks for the latest messages.
        @Query("date") date: String?,
        @Query("beforeCount") beforeCount: Int,
        @Query("afterCount") afterCount: Int
    ): List<ChatMessage>

    /**
     * The query key sent is "userId", while the Kotlin parameter is otherUserId. Renaming the
     * parameter does not change the request, but renaming the annotation value does. There is no
     * WCall or Single form of this call, so it can only be made from a coroutine. The suspend form
     * hands back the parsed ConversationHeaderResponse rather than a wrapper.
     */
    @GET("/api/userToUserContext")
    suspend fun getConversationHeader(
        @Query("userId") otherUserId: String
    ): ConversationHeaderResponse

    /**
     * Get all ices breakers messages from a room
     *
     * @return A WCall with a IceBreakersByRoomId
     */
    //Ice Breaker
    @GET("/api/chatMessage/roomIceBreakers")
    fun getIceBreakersMessages(
        @Query("roomId") roomId: String
    ): WCall<IceBreakersByRoomId>

    // regular call with await() call converter
    //Ice Breaker
    @GET("/api/chatMessage/roomIceBreakers")
    suspend fun getIceBreakersMessagesAsync(
        @Query("roomId") roomId: String
    ): IceBreakersByRoomId

    // regular call with single rx call converter
    //Ice Breaker
    @GET("/api/chatMessage/roomIceBreakers")
    fun getIceBreakersMessagesSingle(
        @Query("roomId") roomId: String
    ): Single<IceBreakersByRoomId>

    /**
     * Submit a reaction to the chat message with id = <code>messageId</code>
     *
     * @param messageId The chat message id
     * @param reactionBody The reaction type
     * @return A WCall containing ChatMessage
     */
    @POST("/api/chatMessage/{messageId}/reaction")
    fun reactToMessage(
        @Path("messageId") messageId: String,
        @Body reactionBody: ReactionBody
    ): WCall<ChatMessage>

    // regular call with await() call converter
    @POST("/api/chatMessage/{messageId}/reaction")
    suspend fun reactToMessageAsync(
        @Path("messageId") messageId: String,
        @Body reactionBody: ReactionBody
    ): ChatMessage

    /**
     * Undo a reaction to the chat message with id = <code>messageId</code>
     *
     * @param messageId The chat message id
     * @param reactionBody The reaction type
     * @return A WCall containing ChatMessage
     */
    @POST("/api/chatMessage/{messageId}/reaction/remove")
    fun removeReaction(
        @Path("messageId") messageId: String,
        @Body reactionBody: ReactionBody
    ): WCall<ChatMessage>

    // regular call with await() call converter
    @POST("/api/chatMessage/{messageId}/reaction/remove")
    suspend fun removeReactionAsync(
        @Path("messageId") messageId: String,
        @Body reactionBody: ReactionBody
    ): ChatMessage

    /**
     * Submit the heart reaction to the personal chat message with id = <code>messageId</code>
     */
    @POST("/api/chatMessage/{messageId}/reaction")
    suspend fun setChatHeartReactionAsync(
        @Path("messageId") messageId: String,
        @Body reactionBody: ReactionBody
    ): ChatMessage

    /**
     * Undo the heart reaction to the personal chat message with id = <code>messageId</code>;
     * the Call is awaited by the caller.
     */
    @POST("/api/chatMessage/{messageId}/reaction/remove")
    fun unsetChatHeartReactionAsync(
        @Path("messageId") messageId: String,
        @Body reactionBody: ReactionBody = ReactionsData.REACTION_HEART
    ): Call<ChatMessage>

    /**
     * The message id is sent only in the path, and no body is sent. The trailing comma after the
     * single parameter is allowed by Kotlin and has no effect on the request. Both the WCall and
     * suspend forms return MessageChangeResponse, the same type that reportMessage returns, so
     * callers can handle delete and report results the same way.
     */
    @DELETE("/api/chatMessage/{messageId}")
    fun deleteMessage(
        @Path("messageId") messageId: String,
    ): WCall<MessageChangeResponse>

    // regular call with await() call converter
    @DELETE("/api/chatMessage/{messageId}")
    suspend fun deleteMessageAsync(
        @Path("messageId") messageId: String,
    ): MessageChangeResponse


    /**
     * Report a message.
     *
     * @param messageId The message id
     * @param messageReportBody The Report content body
     * @return A WCall with MessageChangeResponse
     */
    @POST("/api/chatMessage/{messageId}/report")
    fun reportMessage(
        @Path("messageId") messageId: String,
        @Body messageReportBody: MessageReportBody,
    ): WCall<MessageChangeResponse>

    // regular call with await() call converter
    @POST("/api/chatMessage/{messageId}/report")
    suspend fun reportMessageAsync(
        @Path("messageId") messageId: String,
        @Body messageReportBody: MessageReportBody,
    ): MessageChangeResponse

    /**
     * Search for users who are participants in a room
     *
     * @param roomId The room id
     * @param text The user text, e.g. @abc
     * @return A WCall containing a list of User
     */
    @GET("/api/chatRoom/searchUsersInRoom")
    fun searchUsersInRoom(
        @Query("roomId") roomId: String,
        @Query("text") text: String
    ): WCall<List<User>>

    /**
     * Get the user context of a chat room
     *
     * @return The room context response
     */
    @GET("/api/chatRoom/userContext")
    suspend fun getRoomUserContext(
        @Query("roomId") chatRoomId: String, @Query("context") context: String?
    ): RoomContextResponse

    // regular call with await() call converter
    @GET("/api/chatRoom/me/personal")
    suspend fun getMyPersonalChatRoomsAsync(
        @Query("startIndex") startIndex: Int,
        @Query("count") count: Int
    ): ChatRoomMetaData

    // regular call with await() call converter
    @GET("/api/chatRoom/myRoomsBasicInfo")
    suspend fun getMyRoomsBasicInfo(): MyRoomBasicInfoResponse

    // regular call with await() call converter
    @POST("/api/chatRoom/{roomId}/rate")
    suspend fun submitRatingAsync(
        @Path("roomId") chatRoomId: String,
        @Body requestBody: RateChatBodyRequest
    )

    // regular call with await() call converter
    @GET("/api/chatRoom/promotedGroupChats")
    suspend fun promotedGroupChatsAsync(): List<ChatRoom>

    /**
     * Remove auth user from a group chat
     *
     * @param roomId The chat room id
     * @return A WCall containing ChatRoomRemoved
     */
    @POST("/api/chatRoom/{roomId}/removeParticipation")
    fun removeParticipation(
        @Path("roomId") roomId: String,
    ): WCall<ChatRoomRemoved>

    // regular call with await() call converter
    @POST("/api/chatRoom/{roomId}/removeParticipation")
    suspend fun removeParticipationAsync(
        @Path("roomId") roomId: String,
    ): ChatRoomRemoved

    /**
     * Suggest a group chat
     *
     * @param suggestChatBody Topic to use for the suggestion
     * @return A WCall containing SuggestChatResponse
     */
    @POST("/api/chatRoom/suggestGroupChat")
    fun suggestGroupChat(
        @Body suggestChatBody: SuggestChatBody,
    ): WCall<SuggestChatResponse>

    // regular call with await() call converter
    @POST("/api/chatMessage")
    suspend fun sendChatMessage(
        @Body message: ChatMessageWithExtrasToPost.PostChatMessage
    ): ChatMessage
}
