/*
 * Shows a list of communities and reports which one the user taps. The adapter keeps no list of
 * its own: every position lookup, bind and item count reads from the AsyncListDiffer's current
 * list, which `notifyChanges` replaces. The diff callback decides whether a new list's entries are
 * moves, changes or inserts, and the view holder fills the name and image. Clicks are wired once
 * per holder at creation and resolve the item only when the tap happens.
 */
package com.bralador.bralador.ui.communities.select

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
import kotlinx.parcelize.Parcelize

class SelectCommunityAdapter(
    private val clickCommunityListener: (SelectCommunityItem) -> Any,
    private val imageManager: ImageManager,
) : RecyclerView.Adapter<SelectCommunityAdapter.SelectCommunityViewHolder>() {

    /**
     * Diffing runs on a background thread, and the resulting updates are sent to this adapter.
     */
    private val asyncListDiffer = AsyncListDiffer(this, SelectCommunityUiDiffUtilCallback())

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCommunityViewHolder {
        val holder = SelectCommunityViewHolder(
            parent.inflate(R.layout.list_item_select_community),
            imageManager
        )
        holder.itemView.setSafeOnClickListener {
            // The position is read at tap time because the holder may have been rebound since
            // creation; `getOrNull` drops taps where the position is -1 or past the end of a list
            // that has just shrunk.
            val model = asyncListDiffer.currentList.getOrNull(holder.bindingAdapterPosition)
                ?: return@setSafeOnClickListener

            clickCommunityListener.invoke(model)
        }
        return holder
    }

    override fun onBindViewHolder(holder: SelectCommunityViewHolder, position: Int) {
        val model = asyncListDiffer.currentList[position]
        holder.bind(model)
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    /**
     * If lists are submitted in quick succession, only the latest one is applied.
     */
    fun notifyChanges(data: List<SelectCommunityItem>) = asyncListDiffer.submitList(data)

    class SelectCommunityViewHolder(
        itemView: View,
        private val imageManager: ImageManager,
    ) : RecyclerView.ViewHolder(itemView) {

        private val lisclCommunityName: TextView = itemView.findViewById(R.id.lisclCommunityName)
        private val lisclCommunityImage: ImageView = itemView.findViewById(R.id.lisclCommunityImage)

        fun bind(data: SelectCommunityItem) {
            lisclCommunityName.text = data.CommunityName

            data.communityImage?.let {
                imageManager.displayImage(it, lisclCommunityImage)
            }
        }
    }

    @Parcelize
    data class SelectCommunityItem(
        val communityId: String,
        val lifeChallengeId: String,
        val communityImage: String?,
        val CommunityName: String,
    ) : Parcelable

    /**
     * An item with the same `communityId` but a new name or image counts as the same item with
     * changed contents, so it is rebound in place rather than removed and reinserted.
     */
    class SelectCommunityUiDiffUtilCallback : DiffUtil.ItemCallback<SelectCommunityItem>() {
        override fun areItemsTheSame(
            oldItem: SelectCommunityItem,
            newItem: SelectCommunityItem,
        ): Boolean {
            return oldItem.communityId == newItem.communityId
        }

        override fun areContentsTheSame(
            oldItem: SelectCommunityItem,
            newItem: SelectCommunityItem,
        ): Boolean {
            return newItem == oldItem
        }
    }
}
