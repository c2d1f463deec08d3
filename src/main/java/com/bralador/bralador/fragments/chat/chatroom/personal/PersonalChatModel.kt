/*
 * Maps a chat message to a text-message list item for the personal chat room.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.chat.models.ChatMessage

fun ChatMessage.toMessageUI(
    dateManager: DateManager,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false
): ChatMessageUI.TextMessage {
    // A missing creation time falls back to the current time, so every item still gets a
    // millisecond timestamp.
    val date = dateManager.inputToDateTime((createdAt ?: dateManager.nowInServerDateFormat()))
    return ChatMessageUI.TextMessage(this, date.millis, id, roomId, isSelected, isHighlighted, true)
}
