package com.bralador.bralador.repositories

import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.server.chat.models.ChatMessage

/**
 * A private message is new when the store does not hold its id yet; it is kept in the store from
 * then on, so the same message delivered again is not acted on twice.
 */
internal fun StoreManager.shouldAlertAboutNewPrivateMessage(chatMessage: ChatMessage): Boolean {
    if (getChatMessage(chatMessage.id) != null) return false
    addMessage(chatMessage)
    return true
}
