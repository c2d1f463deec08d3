/*
 * Tells DiffUtil how to compare two snapshots of chat rows: rows match by id, and a matched row is
 * unchanged only when its highlight, selection, date and shown payload all match.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import androidx.recyclerview.widget.DiffUtil

class MyPersonalMessagesDiffUtilCallback(val old: List<ChatMessageUI>, val new: List<ChatMessageUI>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = old[oldItemPosition]
        val newItem = new[newItemPosition]

        // Assumes rows with equal ids share a subtype; text rows compare their chat message,
        // header rows their header content.
        val isSame = when (oldItem) {
            is ChatMessageUI.TextMessage -> (newItem as ChatMessageUI.TextMessage).message == oldItem.message
            is ChatMessageUI.HeaderMessage -> (newItem as ChatMessageUI.HeaderMessage).content == oldItem.content
        }

        // Any single differing field makes DiffUtil rebind the row.
        return oldItem.id == newItem.id
                && oldItem.isHighlighted == newItem.isHighlighted
                && oldItem.isSelected == newItem.isSelected
                && oldItem.date == newItem.date
                && isSame
    }
}
