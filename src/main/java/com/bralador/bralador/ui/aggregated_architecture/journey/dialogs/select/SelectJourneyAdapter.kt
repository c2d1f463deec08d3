/*
 * Shows journey items in a RecyclerView. Each row shows a community name and, when one is present,
 * its image. Callers pass whole lists to notifyChanges, and AsyncListDiffer works out the row
 * changes off the main thread. It uses the diff callback, where a matching id means the same row
 * and full equality means unchanged content. A tap is resolved to the item now at the holder's
 * position and handed to the click listener.
 */
package com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select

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
import kotlinx.android.parcel.Parcelize

class SelectJourneyAdapter(
    private val clickJourneyListener: (item: UpdateJourneyItem) -> Any,
    private val imageManager: ImageManager,
) : RecyclerView.Adapter<SelectJourneyAdapter.UpdateJourneyViewHolder>() {

    /**
     * currentList is the one source for item count, binding and click lookup, so all three agree
     * after each submitted list is applied.
     */
    private val asyncListDiffer = AsyncListDiffer(this, JourneyUiDiffUtilCallback())

    override fun getItemViewType(position: Int) = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateJourneyViewHolder {
        val holder = UpdateJourneyViewHolder(parent.inflate(R.layout.list_item_update_journey), imageManager)
        holder.itemView.setSafeOnClickListener {
            // adapterPosition can be NO_POSITION (-1) while a row is being removed or is not yet
            // laid out; getOrNull then returns null and the tap is ignored.
            val data = asyncListDiffer.currentList.getOrNull(holder.adapterPosition)
                ?: return@setSafeOnClickListener
            clickJourneyListener(data)
        }
        return holder
    }

    override fun onBindViewHolder(holder: UpdateJourneyViewHolder, position: Int) {
        val data = asyncListDiffer.currentList[position]
        holder.bind(data)
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    fun notifyChanges(data: List<UpdateJourneyItem>) {
        asyncListDiffer.submitList(data)
    }

    class UpdateJourneyViewHolder(itemView: View, private val imageManager: ImageManager) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: UpdateJourneyItem) {
            with(itemView) {
                findViewById<TextView>(R.id.liujCommunityName).text = data.CommunityName
                data.communityImage?.let { imageManager.displayImage(it, findViewById<ImageView>(R.id.liujCommunityImage)) }
            }
        }
    }

    class JourneyUiDiffUtilCallback : DiffUtil.ItemCallback<UpdateJourneyItem>() {

        override fun areItemsTheSame(oldItem: UpdateJourneyItem, newItem: UpdateJourneyItem) = oldItem.id == newItem.id
        /**
         * Data class equality compares id, image and name, so a new name or image under the same
         * id rebinds that row.
         */
        override fun areContentsTheSame(oldItem: UpdateJourneyItem, newItem: UpdateJourneyItem) = newItem == oldItem
    }

    /**
     * Parcelize makes items writable to a Parcel, so they can travel in a Bundle.
     */
    @Parcelize
    data class UpdateJourneyItem(
        val id: String,
        val communityImage: String?,
        val CommunityName: String,
    ) : Parcelable
}
