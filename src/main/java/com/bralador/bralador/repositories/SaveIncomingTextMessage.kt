/*
 * Converts an incoming chat message to its UI form with the repository's date manager and stores
 * it through the text message DAO.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.fragments.chat.chatroom.personal.toMessageUI
import com.bralador.bralador.managers.server.chat.models.ChatMessage

internal suspend fun ChatRepoImpl.saveIncomingTextMessage(chatMessage: ChatMessage) {
    textMessagesDao.saveTextMessage(
        chatMessage.toMessageUI(dateManager)
    )
}
