/*
 * Refreshes a message's thread cache, then reloads that thread's root message and redraws its row
 * if listed.
 */
package com.bralador.bralador.activities

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.utils.refreshMessageCache
import com.bralador.bralador.utils.refreshThreadCache

suspend inline fun GroupChatRoomActivity.refreshThreadMessage(chatMessage: ChatMessage) {
    // Unthreaded messages are skipped.
    val threadId = chatMessage.threadId ?: return
    val thread = storeManager.refreshThreadCache(threadId, chatThreadService)
    val index = adapterMessages.indexOfFirst { it.id == thread.rootMessageId }
    // When the root message is absent, only the thread cache is refreshed.
    if (index != -1) {
        val messageToUpdate = adapterMessages[index]
        val refreshedMessage = storeManager.refreshMessageCache(messageToUpdate.id, chatService)
        adapterMessages[index] = refreshedMessage
        adapter.notifyItemChanged(index)
    }
}
