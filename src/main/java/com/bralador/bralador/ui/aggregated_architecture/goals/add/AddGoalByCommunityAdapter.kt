/*
 * Shows the communities a user can pick when adding a goal, each row with a name and an optional
 * image, and reports taps through a callback. Lists arrive through notifyChanges and are diffed
 * off the main thread by AsyncListDiffer, which then updates the adapter. Binding and click
 * handling both read the differ's currentList, so the adapter holds no list of its own.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.add

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener
import com.bumptech.glide.Glide

import kotlinx.parcelize.Parcelize

class AddGoalByCommunityAdapter(
    private val clickGoalListener: (item: AddGoalCommunityItem) -> Any,
    private val imageManager: ImageManager,
) : androidx.recyclerview.widget.RecyclerView.Adapter<AddGoalByCommunityAdapter.AddGoalByCommunityViewHolder>() {

    /**
     * Passing the adapter lets the differ dispatch insert, remove, move and change notifications
     * to it once a diff completes.
     */
    private val asyncListDiffer = AsyncListDiffer(this, GoalsUiDiffUtilCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddGoalByCommunityViewHolder {
        val holder = AddGoalByCommunityViewHolder(
            parent.inflate(R.layout.list_item_add_goal_community),
            imageManager,
        )
        // Attached once per holder, and the position is read at tap time, so a recycled holder
        // reports its current item; NO_POSITION (item removed or layout pending) is ignored.
        holder.itemView.setSafeOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) clickGoalListener(asyncListDiffer.currentList[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: AddGoalByCommunityViewHolder, position: Int) {
        holder.bind(asyncListDiffer.currentList[position])
    }

    /**
     * There is only one row type, so any recycled holder can be reused for any position.
     */
    override fun getItemViewType(position: Int) = 0

    override fun getItemCount() = asyncListDiffer.currentList.size

    class AddGoalByCommunityViewHolder(itemView: View, private val imageManager: ImageManager) :
        RecyclerView.ViewHolder(itemView) {

        private val liaglCommunityName: TextView = itemView.findViewById(R.id.liaglCommunityName)
        private val liaglCommunityImage: ImageView = itemView.findViewById(R.id.liaglCommunityImage)

        fun bind(data: AddGoalCommunityItem) {
            liaglCommunityName.text = data.CommunityName
            // When there is no image URL, no image request is made and the image view is cleared.
            data.communityImage?.let {
                imageManager.displayImage(it, liaglCommunityImage)
            } ?: Glide.with(liaglCommunityImage.context).clear(liaglCommunityImage)
        }

    }

    /**
     * Parcelable so it can travel in a Bundle or saved state; data-class equality over all four
     * fields drives areContentsTheSame.
     */
    @Parcelize
    data class AddGoalCommunityItem(
        val communityId: String,
        val lifeChallengeId: String,
        val communityImage: String?,
        val CommunityName: String
    ) : Parcelable

    class GoalsUiDiffUtilCallback : DiffUtil.ItemCallback<AddGoalCommunityItem>() {
        /**
         * Example: old and new items with the same communityId but a different CommunityName count
         * as one item whose content changed, so the row is rebound in place rather than removed
         * and inserted.
         */
        override fun areItemsTheSame(oldItem: AddGoalCommunityItem, newItem: AddGoalCommunityItem): Boolean {
            return oldItem.communityId == newItem.communityId
        }

        override fun areContentsTheSame(
            oldItem: AddGoalCommunityItem,
            newItem: AddGoalCommunityItem
        ): Boolean {
            return newItem == oldItem
        }
    }

    /**
     * A list submitted while an earlier diff is still running supersedes it; submitting the same
     * list instance again is ignored, so changes must come as a new list.
     */
    fun notifyChanges(data: List<AddGoalCommunityItem>) {
        asyncListDiffer.submitList(data)
    }

}
