/*
 * Shows a list of helpers, each row with a first name, a shared-steps line, a round profile image
 * and a helper badge. Callers push a whole new list through notifyChanges. The list differ
 * compares it with the current one in the background and then updates the rows. Every read in
 * onBindViewHolder and getItemCount goes through the differ's currentList, so the list the adapter
 * draws and the list the differ holds never go out of step.
 */
package com.bralador.bralador.ui.adapters

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.utils.applyBadgeStyleAndText
import com.bralador.bralador.utils.inflate
import kotlinx.parcelize.Parcelize

class HelpersAdapter(val imageManager: ImageManager) :
    RecyclerView.Adapter<HelpersAdapter.ItemViewHolder>() {

    /**
     * The image manager is passed from the adapter into each holder so bind can load remote
     * avatars.
     */
    class ItemViewHolder(itemView: View, val imageManager: ImageManager) :
        RecyclerView.ViewHolder(itemView) {

        private val limhHelperName: TextView = itemView.findViewById(R.id.limhHelperName)
        private val limhSharedSteps: TextView = itemView.findViewById(R.id.limhSharedSteps)
        private val limhProfileImage: ImageView = itemView.findViewById(R.id.limhProfileImage)
        private val limhBadge: TextView = itemView.findViewById(R.id.limhBadge)

        fun bind(item: MyHelpersUiData) = with(itemView) {
            limhHelperName.text = item.firstName
            // A count of 0 picks the "no shared steps" text. Any other count is put into the
            // format string, so matchingSteps = 3 fills the string's placeholder with 3.
            limhSharedSteps.text = if (item.matchingSteps == 0) {
                resources.getString(R.string.on_boarding_connected_helpers_no_shared_steps)
            } else {
                String.format(resources.getString(R.string.on_boarding_connected_helpers_shared_steps), item.matchingSteps)
            }
            val imageUrl = item.imageUrl
            if (imageUrl != null) {
                imageManager.displayCircleImage(imageUrl, limhProfileImage, R.drawable.ic_user_avatar_circle_66)
            } else {
                // Setting the placeholder here also replaces any avatar left in a recycled row by
                // an earlier binding.
                limhProfileImage.setImageResource(R.drawable.ic_user_avatar_circle_66)
            }
            limhBadge.applyBadgeStyleAndText(BadgeStyle.HELPER)
        }
    }

    /**
     * The differ's currentList is the only item source this adapter reads.
     */
    private val asyncListDiffer = AsyncListDiffer(this, MyHelpersUiDiffUtilCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        parent.inflate(R.layout.list_item_meet_helper), imageManager
    )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(asyncListDiffer.currentList[position])
    }

    override fun getItemCount() = asyncListDiffer.currentList.size

    /**
     * The differ ignores a list instance that is already current, so callers must pass a new list
     * to trigger an update.
     */
    fun notifyChanges(data: List<MyHelpersUiData>) = asyncListDiffer.submitList(data)

    override fun getItemViewType(position: Int) = 0

    class MyHelpersUiDiffUtilCallback : DiffUtil.ItemCallback<MyHelpersUiData>() {
        /**
         * Rows are matched by id, so a helper whose name or count changes is updated in place
         * rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: MyHelpersUiData, newItem: MyHelpersUiData) =
            oldItem.id == newItem.id

        /**
         * Data class equality compares all four fields.
         */
        override fun areContentsTheSame(oldItem: MyHelpersUiData, newItem: MyHelpersUiData) =
            oldItem == newItem
    }

    /**
     * Parcelable, so lists of these can be put into a Bundle or saved state.
     */
    @Parcelize
    data class MyHelpersUiData(
        val id: String,
        val imageUrl: String?,
        val firstName: String,
        val matchingSteps: Int
    ) : Parcelable
}
