/*
 * Deletes a message from the local table that matches its subtype (text or header), then asks the
 * chat service to delete it remotely.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI

@Suppress("FunctionName")
internal suspend fun DeleteMessageCoroutine(
    message: ChatMessageUI, impl: ChatRepoImpl
): Unit = with(impl) {
    if (message is ChatMessageUI.TextMessage) {
        textMessagesDao.deleteMessage(message.id)
    } else if (message is ChatMessageUI.HeaderMessage) {
        headerMessagesDao.deleteMessage(message.id)
    }
    chatService.deleteMessageAsync(message.id)
    // The explicit Unit makes the with-block return Unit whatever deleteMessageAsync returns.
    Unit
}
