/*
 * Shows a user's own communities as a list of rows, each with a title, an image loaded through
 * ImageManager and a line summarizing that user's steps there. The adapter holds the current list
 * in items, which notifyChanges replaces wholesale before RecyclerView rebinds every row, and
 * onBindViewHolder hands each entry to the holder's bind. Taps are wired once per holder in
 * onCreateViewHolder and report the tapped community's id together with its image view to the
 * listener given at construction.
 */
package com.bralador.bralador.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileViewModel.MyCommunitiesProfileUiData
import com.bralador.bralador.utils.inflate

class MyProfileCommunityAdapter(
    private val imageManager: ImageManager,
    private val clickCommunityListener: (String, View) -> Unit
) : RecyclerView.Adapter<MyProfileCommunityAdapter.ItemViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until notifyChanges is called.
     */
    private var items = listOf<MyCommunitiesProfileUiData>()

    class ItemViewHolder(itemView: View, private val imageManager: ImageManager) :
        RecyclerView.ViewHolder(itemView) {

        private val limpcCommunityTitle: TextView = itemView.findViewById(R.id.limpcCommunityName)
        // Public so the click handler in onCreateViewHolder can pass this view to the listener.
        val limpcCommunityImage: ImageView = itemView.findViewById(R.id.limpcCommunityImage)
        private val limpcSharedSteps: TextView = itemView.findViewById(R.id.limpcSharedSteps)

        fun bind(item: MyCommunitiesProfileUiData) {
            limpcCommunityTitle.text = item.title
            imageManager.displayImage(item.imageUrl, limpcCommunityImage)
            updateMySteps(itemView, item.beenThereCounter, item.thereNowCounter)
        }

        private fun updateMySteps(view: View, beenThereCount: Int, thereNowCount: Int) {
            // Picks the text by which counters are positive. With 3 and 1, both partial strings
            // are formatted and joined through the total template. With 3 and 0, only the
            // been-there text is used. With 0 and 0, the result is an empty string, which also
            // clears text left over from a recycled row.
            val sharedStepsText =
                if (beenThereCount > 0 && thereNowCount > 0) {
                    val beenThereText = String.format(
                        view.resources.getString(R.string.profile_my_steps_been_there_count),
                        beenThereCount
                    )
                    val thereNowText = String.format(
                        view.resources.getString(R.string.profile_my_steps_there_now_count),
                        thereNowCount
                    )
                    String.format(
                        view.resources.getString(R.string.profile_my_steps_total_count),
                        beenThereText,
                        thereNowText
                    )
                } else if (beenThereCount > 0) {
                    String.format(
                        view.resources.getString(R.string.profile_my_steps_been_there_count),
                        beenThereCount
                    )
                } else if (thereNowCount > 0) {
                    String.format(
                        view.resources.getString(R.string.profile_my_steps_there_now_count),
                        thereNowCount
                    )
                } else {
                    ""
                }

            limpcSharedSteps.text = sharedStepsText
        }
    }

    fun notifyChanges(newItems: List<MyCommunitiesProfileUiData>) {
        this.items = newItems
        // Rebinds all rows, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewHolder = ItemViewHolder(
            parent.inflate(R.layout.list_item_my_profile_community),
            imageManager
        )

        viewHolder.itemView.setOnClickListener {
            val position = viewHolder.adapterPosition
            // A holder whose item was just removed, or that is not yet laid out, reports
            // NO_POSITION; indexing items with it would throw, so the tap is dropped.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            clickCommunityListener.invoke(
                items[position].id,
                viewHolder.limpcCommunityImage
            )
        }

        return viewHolder
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(this.items[position])
    }
}
