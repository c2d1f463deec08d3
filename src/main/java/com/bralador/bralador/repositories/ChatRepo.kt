/*
 * Defines the chat data contract that callers program against: ice breakers, room messages,
 * participation, reactions, reporting and room lookups. Results come in several styles: LiveData
 * for observed values, a Flow for the left group chat, an Rx Single, and suspend functions for
 * one-shot work. onCleared is declared for teardown in the same way as in BaseRepo, although
 * ChatRepo does not extend it.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.network.request.UrlContextType
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Being internal, this constant is visible across the module and not only to implementations of
 * this interface.
 */
internal const val TIME_PERIOD_DAYS = 5 // 5 days

/**
 * Main interface exposed to outer world for Chat Related Data
 * */

interface ChatRepo {

    fun onCleared()

    val liveDataIceBreakersByRoomId: LiveData<IceBreakersByRoomId>

    /**
     * Returns Unit, unlike the Single and suspend variants below, so outside a return value the
     * only ice-breaker output the interface exposes is liveDataIceBreakersByRoomId.
     */
    fun loadIceBreakers(chatRoomId: String)

    fun loadIceBreakersSingle(chatRoomId: String): Single<IceBreakersByRoomId>
    suspend fun loadIceBreakersAsync(chatRoomId: String): IceBreakersByRoomId

    // Chat messages related
    fun messagesByRoomId(roomId: String): LiveData<List<ChatMessageUI>>

    fun getGroupChatLeft(): Flow<ChatRoom?>

    suspend fun updateHeaderMessage(header: ChatMessageUI.HeaderMessage, createIfNotExist: Boolean)

    /**
     * isPendingApproval defaults to false, so callers may omit it, and Kotlin forbids overriding
     * implementations from declaring their own default.
     */
    suspend fun sendChatMessage(message: ChatMessageWithExtrasToPost, isPendingApproval: Boolean = false): ChatMessage

    suspend fun setPersonalChatHeartReaction(chatMessageId: String, addNewHeartReaction: Boolean)

    suspend fun deleteLocalMessageById(messageId: String)

    suspend fun deleteMessage(message: ChatMessageUI)

    suspend fun reportMessage(reportType: String, selectedMessage: ChatMessage): MessageChangeResponse

    /**
     * The result is nullable, so callers must handle a missing ParticipationInfo; forceRefresh
     * defaults to false.
     */
    suspend fun getParticipationInfoAsync(chatRoomId: String, forceRefresh: Boolean = false): ParticipationInfo?

    suspend fun getParticipationInfosAsync(chatRoomIds: List<String>): List<ParticipationInfo?>

    suspend fun getRoomContextData(chatRoomId: String, userContext: String?): RoomContextResponse?

    suspend fun markParticipationAsync(chatRoomId: String)

    /**
     * Unlike markParticipationAsync, which returns Unit, this variant reports a Boolean outcome.
     */
    suspend fun markParticipationSync(roomId: String): Boolean

    suspend fun getOnlineUsersCount(chatRoomId: String): Int

    suspend fun leaveChatGroup(chatRoomId: String): Boolean

    /**
     * Neither suspends nor returns anything, so a failure cannot reach the caller through this
     * signature.
     */
    fun submitRating(rating: Float, checkedTexts: List<String>, chatRoomId: String)

    fun subscribeToAcceptedConnection(otherUserId: String): LiveData<Boolean>

    fun getUnReadMsgCount(): Int

    /**
     * Declared non-null, unlike the thread and room lookups, which may return null.
     */
    suspend fun getChatMessageById(messageId: String): ChatMessage

    suspend fun getChatThreadById(id: String): ChatThread?

    suspend fun onUrlClick(url: String, chatRoomId: String, urlContextType: UrlContextType): Response<Any>

    suspend fun getChatRoomById(roomId: String): ChatRoom?

    suspend fun saveTextMessages(messages: List<ChatMessageUI.TextMessage>)

    suspend fun hasCachedMessages(chatRoomId: String): Boolean
}
