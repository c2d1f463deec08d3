/*
 * Merges optional lists of text and header messages into one list ordered by date, so both kinds
 * appear in a single timeline; a null list counts as empty.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI

internal object MessagesByRoomIdMerger : (
        List<ChatMessageUI.TextMessage>?,
        List<ChatMessageUI.HeaderMessage>?
) -> List<ChatMessageUI> {
    override fun invoke(
        textMessages: List<ChatMessageUI.TextMessage>?,
        headerMessages: List<ChatMessageUI.HeaderMessage>?
    ): List<ChatMessageUI> {
        val messages: MutableList<ChatMessageUI> = mutableListOf()
        textMessages?.let(messages::addAll)
        headerMessages?.let(messages::addAll)
        // Sorting is skipped for zero or one element, where order cannot change; sortBy is stable,
        // so messages with equal dates keep text-before-header order.
        if (messages.size > 1) {
            messages.sortBy(ChatMessageUI::date)
        }
        return messages
    }
}
