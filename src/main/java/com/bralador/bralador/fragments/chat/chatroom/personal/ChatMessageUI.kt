package com.bralador.bralador.fragments.chat.chatroom.personal

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import org.joda.time.DateTime

/**
 * Rows of the personal chat list. id decides row identity for both diff callbacks, so it must be
 * unique per row.
 */
sealed class ChatMessageUI {
    abstract val id: String
    abstract val chatRoomId: String
    abstract val date: Long
    abstract var isSelected: Boolean
    abstract var isHighlighted: Boolean
    abstract val selectable: Boolean
    /** The chat message this row shows; null for rows that hold none. */
    open val message: ChatMessage? get() = null
    /** The id of the chat message this row stands for. */
    open val chatMessageId: String get() = id

    data class TextMessage(
        override var message: ChatMessage,
        override var date: Long,
        override val id: String = message.id,
        override val chatRoomId: String = message.roomId,
        override var isSelected: Boolean,
        override var isHighlighted: Boolean,
        override val selectable: Boolean = true
    ) : ChatMessageUI() {
        /**
         * Puts [newMessage] in this row in place of the old one, dated [date], with the given
         * selection and highlight.
         */
        fun setNewMessage(newMessage: ChatMessage, date: DateTime, isSelected: Boolean, isHighlighted: Boolean) {
            message = newMessage
            this.date = date.millis
            this.isSelected = isSelected
            this.isHighlighted = isHighlighted
        }
    }

    /**
     * Headers built with the default id all share it, so the diff callbacks treat any two such
     * headers as the same row.
     */
    data class HeaderMessage(
        val content: ChatHeaderData,
        override val chatRoomId: String,
        override val id: String = "123",
        override val date: Long = -1,
        override var isSelected: Boolean = false,
        override var isHighlighted: Boolean = false,
        override val selectable: Boolean = false
    ) : ChatMessageUI()


}
