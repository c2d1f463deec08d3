/*
 * Builds a query for messages created before the given top message's timestamp and loads them into
 * this view model's chat room.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.managers.server.chat.interfaces.ChatMessageQuery
import com.bralador.bralador.managers.server.chat.models.ChatMessage

// load messages older than the top message
internal suspend fun PersonalChatViewModelImpl.loadMessagesAbove(topMessage: ChatMessage) {
    val query = ChatMessageQuery.before(topMessage.createdAt)
    loadChatMessages(chatRoomId, query)
}
