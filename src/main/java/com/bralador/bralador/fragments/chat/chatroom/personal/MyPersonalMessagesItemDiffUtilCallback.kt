package com.bralador.bralador.fragments.chat.chatroom.personal

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares chat rows one pair at a time for list diffing, matching rows by id and treating a row
 * as unchanged only when its flags, date and payload agree.
 */
class MyPersonalMessagesItemDiffUtilCallback : DiffUtil.ItemCallback<ChatMessageUI>() {
    override fun areItemsTheSame(oldItem: ChatMessageUI, newItem: ChatMessageUI): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ChatMessageUI, newItem: ChatMessageUI): Boolean {
        val isTheSame = when (oldItem) {
            is ChatMessageUI.TextMessage -> {
                val suppose = (newItem as ChatMessageUI.TextMessage).message
                // A text row counts as unchanged only when its heart reaction count and its whole
                // chat message both equal the old ones.
                suppose.reactionCountByType.heart == oldItem.message.reactionCountByType.heart && suppose == oldItem.message
            }
            is ChatMessageUI.HeaderMessage -> (newItem as ChatMessageUI.HeaderMessage).content == oldItem.content
        }

        return oldItem.id == newItem.id && oldItem.isHighlighted == newItem.isHighlighted && oldItem.isSelected == newItem.isSelected && oldItem.date == newItem.date && isTheSame
    }
}
