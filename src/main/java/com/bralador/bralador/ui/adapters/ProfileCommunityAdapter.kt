/*
 * Renders another user's communities as rows with a title, an image loaded through ImageManager
 * and, for communities both users share, a shared-steps line. Data flows the same way as in the
 * own-profile adapter: notifyChanges swaps the whole items list and redraws, onBindViewHolder
 * passes each entry to bind, and a click listener attached once per holder reports the item's id
 * and image view. The file also defines an onClick extension on the listener's function type.
 */
@file:JvmName("ProfileCommunityAdapterKt")

package com.bralador.bralador.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileViewModelImpl.CommunitiesProfileUiData
import com.bralador.bralador.utils.inflate

class ProfileCommunityAdapter(
    private val imageManager: ImageManager,
    private val clickCommunityListener: (String, View) -> Unit
) : RecyclerView.Adapter<ProfileCommunityAdapter.ItemViewHolder>() {

    /**
     * Empty until notifyChanges supplies entries.
     */
    private var items = listOf<CommunitiesProfileUiData>()

    class ItemViewHolder(itemView: View, private val imageManager: ImageManager) :
        RecyclerView.ViewHolder(itemView) {

        private val lipcCommunityTitle: TextView = itemView.findViewById(R.id.lipcCommunityName)
        val lipcCommunityImage: ImageView = itemView.findViewById(R.id.lipcCommunityImage)
        private val lipcSharedSteps: TextView = itemView.findViewById(R.id.lipcSharedSteps)

        fun bind(item: CommunitiesProfileUiData) {
            lipcCommunityTitle.text = item.title
            updateSharedSteps(itemView, item.isSharedCommunity, item.sharedStepsCounter)
            imageManager.displayImage(item.imageUrl, lipcCommunityImage)
        }

        private fun updateSharedSteps(view: View, sharedCommunity: Boolean, sharedStepsCounter: Int) {
            // Visibility is set on both branches because holders are reused, so a row bound
            // earlier as not shared would otherwise stay hidden.
            if (sharedCommunity) {
                lipcSharedSteps.visibility = View.VISIBLE
                // With a counter of 4, the has-shared-steps template is filled with 4; with 0 or
                // less, the fixed no-shared-steps text is shown instead.
                val sharedStepsText =
                    if (sharedStepsCounter > 0)
                        String.format(
                            view.resources.getString(R.string.profile_has_shared_steps),
                            sharedStepsCounter
                        )
                    else
                        view.resources.getString(R.string.profile_no_shared_steps)
                lipcSharedSteps.text = sharedStepsText
            } else {
                lipcSharedSteps.visibility = View.GONE
            }
        }
    }

    fun notifyChanges(newItems: List<CommunitiesProfileUiData>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewHolder = ItemViewHolder(
            parent.inflate(R.layout.list_item_profile_community),
            imageManager
        )

        viewHolder.itemView.setOnClickListener {
            clickCommunityListener.invoke(
                items[viewHolder.adapterPosition].id,
                viewHolder.lipcCommunityImage
            )
        }

        return viewHolder
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(this.items[position])
    }
}

/**
 * Calls the function with the same two arguments, so listener.onClick(id, view) behaves exactly
 * like listener(id, view).
 */
fun ((String, View) -> Unit).onClick(journeyId: String, selectedView: View) = this.invoke(journeyId, selectedView)
