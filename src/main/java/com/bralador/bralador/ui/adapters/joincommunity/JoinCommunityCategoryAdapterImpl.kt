/*
 * Shows community category rows in a RecyclerView, each with a name, a member count, an image and
 * an icon marking whether the user participates. New lists arrive through notifyChanges and go to
 * an AsyncListDiffer. The differ compares each new list with the current one off the main thread,
 * using the id-based callback, and then dispatches the row updates to this adapter, so every
 * count, bind and click reads currentList. Each row gets its click listener once, when it is
 * created, and the listener reports the tapped item's id, name and image view.
 */
package com.bralador.bralador.ui.adapters.joincommunity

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

class JoinCommunityCategoryAdapterImpl(
        private val imageManager: ImageManager,
        private val clickGroupListener: (id: String, name: String, imageView: View) -> Unit
) : RecyclerView.Adapter<JoinCommunityCategoryAdapterImpl.ItemViewHolder>(), JoinCommunityCategoryAdapter {

    /**
     * The differ owns the displayed list; after submitList, currentList keeps the old items until
     * the diff completes.
     */
    private val asyncListDiffer: AsyncListDiffer<JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem> = AsyncListDiffer(this, CategoryUiDiffUtilCallback())

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(parent.inflate(R.layout.list_item_community_category), imageManager)
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured at creation because holders
            // are reused for other rows; NO_POSITION means the row is being removed or the list is
            // changing, so the click is dropped.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                clickGroupListener.invoke(asyncListDiffer.currentList[position].id, asyncListDiffer.currentList[position].name, holder.liccCommunityImage)
            }
        }
        return holder
    }

    override fun notifyChanges(data: List<JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem>) {
        // Returns before the change is visible; submitting the very same list instance again is
        // ignored by AsyncListDiffer.
        asyncListDiffer.submitList(data)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(asyncListDiffer.currentList[position])
    }

    class ItemViewHolder(itemView: View, private val imageManager: ImageManager) : RecyclerView.ViewHolder(itemView) {
        private val liccGroupName: TextView = itemView.findViewById(R.id.liccGroupName)
        private val liccMembers: TextView = itemView.findViewById(R.id.liccMembers)
        val liccCommunityImage: ImageView = itemView.findViewById(R.id.liccCommunityImage)

        fun bind(item: JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem) {
            with(this.itemView) {
                liccGroupName.text = item.name
                liccMembers.text = item.members
                // The icon goes in the right-hand slot; passing 0 clears it, which matters because
                // a recycled row may still carry the icon from an earlier participant item.
                liccMembers.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (item.isParticipant) R.drawable.ic_member else 0, 0)

                // Called on every bind so a reused ImageView is given the current item's URL.
                imageManager.displayImage(item.imageUrl, liccCommunityImage)
            }
        }
    }

    class CategoryUiDiffUtilCallback : DiffUtil.ItemCallback<JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem>() {
        override fun areItemsTheSame(oldItem: JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem, newItem: JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem): Boolean {
            // Identity is the id alone, so an item whose name or members change is redrawn in
            // place instead of being removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem, newItem: JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem): Boolean {
            // Uses ==, so whether a changed row is rebound depends on how the item type defines
            // equals.
            return oldItem == newItem
        }
    }
}
