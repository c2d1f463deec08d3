/*
 * Fills one feed card from a ContentItem: title, action label, circular header image, subtitle,
 * and an optional media image and body text. bind stores the item in data so the adapter's click
 * listener can read it, and reading data before the first bind throws. Because holders are
 * recycled, bind sets the visibility of each optional view on every call, so a card with no image
 * or body never shows the previous item's image or text.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.readcontent

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.network.response.ContentItem

class ContentFeedViewHolder(itemView: View, private val imageManager: ImageManager, private val textFormatManager: TextFormatManager) : RecyclerView.ViewHolder(itemView) {
    private val imageView: ImageView = itemView.findViewById(R.id.licfUserImage)
    private val userNameTv: TextView = itemView.findViewById(R.id.licfUserNameTv)
    private val contextTv: TextView = itemView.findViewById(R.id.licfUserContextTv)
    private val feedImage: ImageView = itemView.findViewById(R.id.licfFeedContentImage)
    private val descriptionTv: TextView = itemView.findViewById(R.id.licfDescriptionTv)
    val feedActionTv: TextView = itemView.findViewById(R.id.licfActionButton)
    lateinit var data: ContentItem

    fun bind(item: ContentItem) {
        data = item
        userNameTv.text = item.title
        feedActionTv.text = item.action.title
        imageManager.displayCircleImage(
            item.headerImage,
            imageView
        )
        contextTv.text = item.subtitle
        // If media is null, or it has no image, the image view is hidden.
        if (item.media?.image != null) {
            imageManager.displayImage(
                item.media.image,
                feedImage
            )
            feedImage.visibility = View.VISIBLE
        }else feedImage.visibility = View.GONE
        if (!item.bodyText.isNullOrBlank()) {
            // Newlines become <br> before HTML formatting, because HTML would otherwise collapse
            // them. For example, "a\nb" becomes "a<br>b" and shows as two lines.
            descriptionTv.text =  textFormatManager.getHtmlText(item.bodyText.replace("\n", "<br>"))
            descriptionTv.visibility = View.VISIBLE
        }else descriptionTv.visibility = View.GONE
    }
}
