/*
 * Tells the list differ how to match rows. Session rows match when their ids are equal, and a join
 * entry matches any other join entry. Content is then compared with data-class equality.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.util

import androidx.recyclerview.widget.DiffUtil

class ZenneNiaCallback : DiffUtil.ItemCallback<ZenneNiaUiItem>() {

    override fun areItemsTheSame(oldItem: ZenneNiaUiItem, newItem: ZenneNiaUiItem): Boolean =
        when (oldItem) {
            is ZenneNiaUiItem.SessionUI -> newItem is ZenneNiaUiItem.SessionUI
                    && newItem.id == oldItem.id

            ZenneNiaUiItem.JoinSessions -> newItem is ZenneNiaUiItem.JoinSessions
        }

    override fun areContentsTheSame(oldItem: ZenneNiaUiItem, newItem: ZenneNiaUiItem): Boolean =
        oldItem == newItem
}
