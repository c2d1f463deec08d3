/*
 * Handles a reaction notification by refreshing the cached chat message named in its payload
 * through the store manager and chat service, then converting it to UI form and saving it in the
 * text messages table.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.fragments.chat.chatroom.personal.toMessageUI
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.utils.refreshMessageCache

@Suppress("FunctionName")
internal suspend fun ReactionUpdateCoroutine(
    privateNotification: PrivateNotification,
    impl: ChatRepoImpl
): Unit = with(impl) {
    val updatedChatMessage = storeManager.refreshMessageCache(
        privateNotification.payload.messageId,
        chatService
    )
    // Stores the refreshed server copy so that local reads see the updated reactions.
    textMessagesDao.saveTextMessage(
        updatedChatMessage.toMessageUI(dateManager)
    )
}
