package com.bralador.bralador.viewModels

import com.bralador.bralador.managers.server.chat.interfaces.ChatMessageQuery
import com.bralador.bralador.managers.server.chat.models.ChatMessage

// queries up to 20 messages relative to the bottom message
internal suspend fun PersonalChatViewModelImpl.loadMessagesBelow(bottomMessage: ChatMessage?) {
    // A null bottom message passes a null timestamp through to the query rather than returning
    // early.
    val query = ChatMessageQuery.after(bottomMessage?.createdAt, 20)
    loadChatMessages(chatRoomId, query)
}
