/*
 * Sends a message in the current room, then clears the ice breakers and records analytics.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost

internal suspend fun PersonalChatViewModelImpl.sendUserMessage(
    message: ChatMessageWithExtrasToPost,
    currentMessagesCount: Int
) {
    message.roomId = chatRoomId
    messagesCount = currentMessagesCount

    val sentMessage =
        chatRepo.sendChatMessage(message)
    // This runs only after the send returns, so if sendChatMessage throws, the ice breakers stay.
    iceBreakers.value = null
    sendSentMessageAnalyticsEvent(sentMessage)
}
