package com.bralador.bralador.ui.aggregated_architecture.content.reaction

import androidx.recyclerview.widget.DiffUtil
import com.bralador.bralador.managers.server.chat.models.ReactionUser

/** The who-reacted list's diff (missing from the first commit): one row a user, changed when the user's reactions change. */
class ReactionDiffUtil : DiffUtil.ItemCallback<ReactionUser>() {
    override fun areItemsTheSame(oldItem: ReactionUser, newItem: ReactionUser): Boolean = oldItem.user.id == newItem.user.id

    override fun areContentsTheSame(oldItem: ReactionUser, newItem: ReactionUser): Boolean =
        oldItem.reactions == newItem.reactions && oldItem.user == newItem.user
}
