package com.bralador.bralador.repositories.conversations

import androidx.paging.DataSource
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.response.ChannelBasicInfo
import com.bralador.bralador.network.response.ConversationHeaderResponse

/**
 * Contract for private conversation storage and updates. Only some members suspend:
 * deleteConversation, markRead, updateChatsByOtherUserId, onJoinConversationReceived and clear are
 * plain calls, so they can be made outside a coroutine, and any background work is up to the
 * implementation. getConversationHeader may return null, so callers must handle a missing header.
 * The paging factory is keyed by Int and yields ConversationUIData.
 */
interface ConversationsRepo {
    /**
     * Get the conversation header with the given user.
     *
     * @param otherUserId id of the other user in the conversation
     * @return conversation header
     */
    suspend fun getConversationHeader(otherUserId : String) : ConversationHeaderResponse?

    /**
     * Conversation data source factory for the private chat fragment.
     *
     * @return conversations data source factory
     */
    fun getConversationsDataSourceFactory(unreadOnly: Boolean = false): DataSource.Factory<Int, ConversationUIData>

    /**
     * Delete the conversation header.
     *
     * @param id room id of the conversation to be deleted
     */
    fun deleteConversation(id: String)

    /**
     * Hide the conversation header.
     *
     * @param chatRoomId room id of the conversation to be hidden
     */
    suspend fun hideConversation(chatRoomId : String)

    /**
     * Delete all conversations
     *
     */
    suspend fun deleteAllConversations()

    /**
     * Mark conversation as read.
     *
     * @param chatRoomId room id to be marked as read
     */
    fun markRead(chatRoomId: String)

    /**
     * Update conversations.
     *
     * @param userId user id for which the chat channel corresponds to
     */
    fun updateChatsByOtherUserId(userId: String)

    /**
     * On join conversation event.
     *
     * @param userId
     */
    fun onJoinConversationReceived(userId: String?)

    /**
     * Delete current resources.
     *
     */
    fun clear()

    /**
     * Get all ChannelInfo objects in private conversation form
     */
    suspend fun getAllPrivateConversationsBasicInfo(): List<ChannelBasicInfo>

    /**
     * Insert Cached Conversations
     *
     * Inserts conversations for the incoming chatRooms
     */
    suspend fun insertConversations(chatRooms: List<ChatRoom>)

    /**
     * Check if conversation with the associated chat room id exists
     */
    suspend fun verifyConversationCached(chatRoomId: String)
}
