/*
 * Declares the chat events that the screens observe. Helper acceptances and message updates come
 * as LiveData. Community messages and conversation deletions come as SharedFlow. It also has a
 * check for whether a message is the current user's and a call to mark a room read.
 */
package com.bralador.bralador.managers.server.chat

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.network.response.ConversationDelete
import com.bralador.bralador.repositories.BaseRepo
import kotlinx.coroutines.flow.SharedFlow

interface ChatManager : BaseRepo {
    fun getConnectionAccepted(): LiveData<MessageAcceptedData>
    fun getMessageUpdated(): LiveData<ChatMessage>
    fun getCommunityMessageArrivedFlow(): SharedFlow<ChatMessage>
    /**
     * The argument is nullable, so implementations must decide what a null message yields.
     */
    fun isSentMessage(message: ChatMessage?): Boolean
    fun markRead(chatRoomId: String?)
    fun subscribeToDeleteConversation(): SharedFlow<ConversationDelete>
    fun subscribeToDeleteCommunityConversation(): SharedFlow<ConversationDelete>
}
