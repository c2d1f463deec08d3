/*
 * Shows the communities of one category as rows, each with a name, an optional description, a
 * member count, a participant marker and an image. Each row holder is built once in
 * onCreateViewHolder, where the font scale decides whether the description shows and a click
 * listener is wired, and bind then fills it for each position. A click looks up the community in
 * the shared items object at the holder's current position and passes its id, its name and the
 * image view to the caller.
 */
package com.bralador.bralador.ui.adapters.joincommunity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.core.utils.getFontScale
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.utils.inflate

internal class AllCommunitiesInCategoryAdapter(
    private val items: JoinCommunitiesAdapterImpl.CategoryUiItem,
    private val imageManager: ImageManager,
    private val clickCommunityListener: (id: String, name: String, view: View) -> Unit
) : RecyclerView.Adapter<AllCommunitiesInCategoryAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: View, private val imageManager: ImageManager) :
        RecyclerView.ViewHolder(itemView) {
        private val licicNameTv: TextView = itemView.findViewById(R.id.licicNameTv)
        private val licicMembersTv: TextView = itemView.findViewById(R.id.licicMembersTv)

        /**
         * These stay public so onCreateViewHolder can hide the description and hand the image view
         * to the click listener.
         */
        val licicCommunityImage: ImageView = itemView.findViewById(R.id.licicCommunityImage)
        val licicDescriptionTv: TextView = itemView.findViewById(R.id.licicDescriptionTv)

        @SuppressLint("SetTextI18n")
        fun bind(item: JoinCommunitiesAdapterImpl.CategoryCommunitiesUiItem) = with(itemView) {
            licicNameTv.text = item.name
            licicDescriptionTv.text = item.description.orEmpty()
            licicMembersTv.text = item.members
            // Puts the member icon at the end of the text only for participants; passing 0 clears
            // any icon left over from a recycled row.
            licicMembersTv.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (item.isParticipant) R.drawable.ic_member else 0, 0
            )
            imageManager.displayImage(item.imageUrl, licicCommunityImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder =
            ItemViewHolder(parent.inflate(R.layout.list_item_communities_in_category), imageManager)
        // Large font scales leave no room for the description
        if (holder.itemView.context.getFontScale() > 1.0f) {
            holder.licicDescriptionTv.visibility = View.GONE
        } else {
            holder.licicDescriptionTv.visibility = View.VISIBLE
        }
        // Reads adapterPosition at click time, not at creation, because one holder is reused for
        // many positions.
        holder.itemView.setOnClickListener {
            clickCommunityListener.invoke(
                items.communities[holder.adapterPosition].id,
                items.communities[holder.adapterPosition].name,
                holder.licicCommunityImage
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items.communities[position])

    override fun getItemCount(): Int = items.communities.size

}
