/*
 * Binds an introduction tile into a RecyclerView row. The header title and subtitle use the same
 * ids as the other holders. The tile body shows a title, a body, a user badge with a matching
 * background tint, and a circular user image, all read from introductionTile. bind stores the item
 * in data, and introductionButton is public so that outside code can reach the button.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter
import com.bralador.bralador.utils.applyBadgeStyleAndText
import com.bralador.bralador.utils.applyTintByBadgeStyle
import com.bralador.bralador.utils.html

class IntroductionTileViewHolder(
    itemView: View,
    private val imageManager: ImageManager
): RecyclerView.ViewHolder(itemView) {

    /**
     * Assigned only in bind. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: RecommendationBarAdapter.RecommendationBarUI.IntroductionUI

    private val titleTv: TextView
    private val subTitleTv: TextView
    private val tileTitleTextView: TextView
    private val tileBodyTextView: TextView
    private val userBadgeTextView: TextView
    private val userImageView: ImageView
    private val userBackground: View

    val introductionButton: TextView

    /**
     * Resolves every child view once per holder, so bind only writes values.
     */
    init {
        titleTv = itemView.findViewById(R.id.lirtt_title)
        subTitleTv = itemView.findViewById(R.id.lirtt_sub_title)
        tileTitleTextView = itemView.findViewById(R.id.liritTitle)
        tileBodyTextView = itemView.findViewById(R.id.liritBody)
        userBadgeTextView = itemView.findViewById(R.id.liritUserBadge)
        userImageView = itemView.findViewById(R.id.liritUserImage)
        introductionButton = itemView.findViewById(R.id.liritBtn)
        userBackground = itemView.findViewById(R.id.liritUserBackground)
    }

    fun bind(item: RecommendationBarAdapter.RecommendationBarUI.IntroductionUI) {
        data = item

        titleTv.text = item.data.title
        // The subtitle is rendered through html(). Null becomes an empty string so that old text
        // is cleared.
        subTitleTv.text = item.data.subtitle?.html() ?: ""

        // The tile title, body, badge and image are written only when introductionTile is
        // non-null. With no introduction tile, none of these views is changed.
        item.data.tile.introductionTile?.let {
            tileTitleTextView.text = it.title
            tileBodyTextView.text = it.body
            // If fromString yields null, both the badge text and the background tint fall back to
            // GUIDE. This way the badge and the tint always use the same style.
            val badgeStyle = BadgeStyle.fromString(it.badge)
            if (badgeStyle != null) {
                userBadgeTextView.applyBadgeStyleAndText(badgeStyle)
                userBackground.applyTintByBadgeStyle(badgeStyle)
            } else {
                userBadgeTextView.applyBadgeStyleAndText(BadgeStyle.GUIDE)
                userBackground.applyTintByBadgeStyle(BadgeStyle.GUIDE)
            }
            // Uses the circle variant of the image manager, unlike the rectangular displayImage in
            // the generic holders. No image is requested when the URL is null.
            it.imageUrl?.let { image ->
                imageManager.displayCircleImage(image, userImageView)
            }
        }

        // Runs outside the introductionTile block, so the button label is updated even when that
        // tile is absent.
        introductionButton.text = item.data.action?.title

    }
}
