/*
 * Binds a join-community recommendation into a RecyclerView row. Its layout uses its own lirjc ids
 * for the body but the shared lirtt ids for the header. bind follows the same steps as the generic
 * holder: header text, optional primary and secondary lines and an optional image from
 * genericTile, then the action label. The bound item is kept in data, and joinCommunityButton is
 * public so outside code can reach it.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter
import com.bralador.bralador.utils.html

class JoinCommunityViewHolder(
    itemView: View,
    private val imageManager: ImageManager
): RecyclerView.ViewHolder(itemView) {

    /**
     * Only bind assigns this. Access before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: RecommendationBarAdapter.RecommendationBarUI.JoinCommunityUI

    private val titleTv: TextView
    private val subTitleTv: TextView
    private val primaryTextView: TextView
    private val secondaryTextView: TextView
    private val imageView: ImageView

    val joinCommunityButton: TextView

    /**
     * The views are looked up once when the holder is created and reused across binds.
     */
    init {
        titleTv = itemView.findViewById(R.id.lirtt_title)
        subTitleTv = itemView.findViewById(R.id.lirtt_sub_title)
        imageView = itemView.findViewById(R.id.lirjc_image)
        primaryTextView = itemView.findViewById(R.id.lirjc_primary_text)
        secondaryTextView = itemView.findViewById(R.id.lirjc_secondary_text)
        joinCommunityButton = itemView.findViewById(R.id.lirjc_btn)
    }

    fun bind(item: RecommendationBarAdapter.RecommendationBarUI.JoinCommunityUI) {
        data = item

        titleTv.text = item.data.title
        // html() renders the subtitle, and a null subtitle becomes "" to clear what a recycled row
        // showed before.
        subTitleTv.text = item.data.subtitle?.html() ?: ""

        // This tile reads genericTile, the same field GenericViewHolder uses. When it is null,
        // both text views are hidden.
        item.data.tile.genericTile?.let {
            // Visibility is written on both paths for each line. For example, a null primaryText
            // with secondaryText "B" hides the primary line and shows "B".
            it.primaryText?.let { text ->
                primaryTextView.text = text
                primaryTextView.visibility = View.VISIBLE
            } ?: kotlin.run { primaryTextView.visibility = View.GONE }

            it.secondaryText?.let { text ->
                secondaryTextView.text = text
                secondaryTextView.visibility = View.VISIBLE
            } ?: kotlin.run { secondaryTextView.visibility = View.GONE }
        } ?: kotlin.run {
            primaryTextView.visibility = View.GONE
            secondaryTextView.visibility = View.GONE
        }

        // The image is loaded only when both genericTile and its imageUrl are non-null.
        item.data.tile.genericTile?.let {
            it.imageUrl?.let { image ->
                imageManager.displayImage(image, imageView)
            }
        }

        // A null action title sets null text, so the button shows nothing.
        joinCommunityButton.text = item.data.action?.title
    }
}
