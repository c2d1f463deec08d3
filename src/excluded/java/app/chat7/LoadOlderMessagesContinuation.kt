/*
 * Extension functions that page older history for the view model's room, asking loadMessages for
 * 20 messages before a timestamp; a null oldest passes a null timestamp.
 */
package app.chat7

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import app.chat.query.ChatMessageQuery
import app.chat.query.MessagePosition

internal suspend fun ChatViewModel.loadOlderMessages(oldest: ChatMessage) {
    loadMessages(roomId, ChatMessageQuery(20, MessagePosition.BEFORE, oldest.createdAt))
}

internal suspend fun ChatViewModel.loadOlderMessagesOrLatest(oldest: ChatMessage?) {
    loadMessages(roomId, ChatMessageQuery(20, MessagePosition.BEFORE, oldest?.createdAt))
}
