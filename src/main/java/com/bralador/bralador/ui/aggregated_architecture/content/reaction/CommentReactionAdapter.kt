/*
 * A RecyclerView adapter for users who reacted, whose shown list lives in an AsyncListDiffer that
 * diffs each submitted list against the current one. setData keeps a full copy in originalData and
 * shows it. filterByReactionType shows only users whose reactions contain the given name, always
 * built from originalData, and the NONE name restores the full list. isFull records whether a
 * filter is currently applied. A row click passes that row's ReactionUser to onItemClick.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.reaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.databinding.ListItemReactionUserBinding
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.ReactionUser
import com.bralador.bralador.utils.setSafeOnClickListener

class CommentReactionAdapter(
    private val onItemClick: (reactionUser: ReactionUser) -> Unit
) : RecyclerView.Adapter<CommentReactionAdapter.ReactionViewHolder>() {
    /**
     * True while a filtered list is shown; the NONE reset sets it back to false.
     */
    private var isFull = false
    /**
     * Unfiltered source for every filter, so filters are never applied to an already filtered
     * list.
     */
    private var originalData: MutableList<ReactionUser> = mutableListOf()
    private val asyncListDiffer = AsyncListDiffer(this, ReactionDiffUtil())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionViewHolder {
        val binding = ListItemReactionUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReactionViewHolder, position: Int) {
        holder.bind(asyncListDiffer.currentList[position])
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    /**
     * The copy keeps originalData apart from the caller's list, and setData does not reset isFull.
     */
    fun setData(reactionUser: List<ReactionUser>) {
        originalData = reactionUser.toMutableList()
        asyncListDiffer.submitList(reactionUser)
    }

    fun filterByReactionType(reactionType: String) {
        // NONE with no filter applied leaves the shown list alone.
        if (reactionType == ReactionType.NONE.reactionName && !isFull) {
            return
        } else if (reactionType == ReactionType.NONE.reactionName && isFull) {
            // Restores the unfiltered list.
            asyncListDiffer.submitList(originalData)
            isFull = false
            return
        } else if (!isFull) {
            isFull = true
        }

        // Keep the unfiltered list so later filters and the reset can use it
        if (originalData.isEmpty()) {
            // Filled from the shown list only when originalData is empty, such as when filtering
            // before any setData.
            originalData.addAll(asyncListDiffer.currentList)
        }

        val filteredList = mutableListOf<ReactionUser>()
        for (item in originalData) {
            // A user with reactions "like" and "love" is kept for the filter "like".
            if (item.reactions.contains(reactionType)) {
                filteredList.add(item)
            }
        }
        asyncListDiffer.submitList(filteredList)
    }

    inner class ReactionViewHolder(val binding: ListItemReactionUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(reactionUser: ReactionUser) {
            // Set on every bind so a recycled row reports the user it now shows.
            binding.root.setSafeOnClickListener {
                onItemClick(reactionUser)
            }
            // A missing user shows an empty name and no avatar.
            binding.userName.text = reactionUser.user?.getDisplayName() ?: ""
            binding.reactionView.setReactions(reactionUser.reactions, 2)
            binding.userOnlineIndicator.setImage(reactionUser.user?.image)
        }
    }
}
