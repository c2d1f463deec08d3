/*
 * Records a delete analytics event for a chosen chat message, then deletes it through the chat
 * repository, re-saving text messages locally if the deletion throws.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.managers.analytics.base.v2.events.GroupChat

internal suspend fun PersonalChatViewModelImpl.deleteConfirmedMessage(selectedMessage: ChatMessageUI) {
    when (selectedMessage) {
        is ChatMessageUI.TextMessage -> {
            // True only when the current user wrote the text message; non-text messages always
            // report true, and the event fires before the delete, even if that fails.
            val replyMessageOnSameMessage =
                userManager.getCurrentUser().id == selectedMessage.message.userId
            analyticsManager.sendAnalyticsEvent(GroupChat.DeleteMessagePrivateChat(replyMessageOnSameMessage))
        }
        else -> {
            analyticsManager.sendAnalyticsEvent(GroupChat.DeleteMessagePrivateChat(true))
        }
    }

    // Catching Throwable also catches cancellation; the rethrow keeps it propagating after the
    // restore.
    try {
        chatRepo.deleteMessage(selectedMessage)
    } catch (e: Throwable) {
        // restore the text message locally when deletion fails
        if (selectedMessage is ChatMessageUI.TextMessage) {
            chatRepo.saveTextMessages(listOf(selectedMessage))
        }
        throw e
    }
}
