/*
 * Shows helper cards, each with a name, an introduction, what the helper can help with and a
 * circular profile thumbnail. A tap on a card reports its HelperItem through the listener. The
 * adapter only hands the shared ImageManager and the listener down, and each ViewHolder does all
 * the binding.
 */
package com.bralador.bralador.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.buddyprogram.HelperItem
import com.bralador.bralador.utils.inflate

class ChooseHelperAdapter(
    private val items: ArrayList<HelperItem>,
    private val imageManager: ImageManager,
    private val listener: (HelperItem) -> Unit
) : RecyclerView.Adapter<ChooseHelperAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.list_item_bh_new_helper_card), imageManager)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the adapter's image manager so bind can load the thumbnail into the recycled image
     * view.
     */
    class ViewHolder(itemView: View, private val imageManager: ImageManager) : RecyclerView.ViewHolder(itemView) {
        private val bhhfHelperName: TextView = itemView.findViewById(R.id.bhhf_helper_name)
        private val bhhfHelperIntroduction: TextView = itemView.findViewById(R.id.bhhf_helper_introduction)
        private val bhhfHelperCanHelpWith: TextView = itemView.findViewById(R.id.bhhf_helper_can_help_with)
        private val bhhfHelperProfileImg: ImageView = itemView.findViewById(R.id.bhhf_helper_profile_img)

        fun bind(item: HelperItem, listener: (HelperItem) -> Unit) {
            bhhfHelperName.text = item.user.fullName
            bhhfHelperIntroduction.text = item.introduction
            bhhfHelperCanHelpWith.text = item.context
            imageManager.displayCircleImage(item.user.getImageThumbnailUrl(), bhhfHelperProfileImg, R.drawable.ic_comp9_circle)
            // The click listener is replaced on every bind, so a recycled card reports the item it
            // now shows, not the one it first held.
            itemView.setOnClickListener { listener(item) }
        }
    }
}
