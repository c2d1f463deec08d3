/*
 * Fills one my-helper row of the recommendation bar from a RecommendationBarUI.MyHelperUI item.
 * The constructor looks up all views once, and bind then copies the title, subtitle, helper name,
 * caption, circular image and button label onto them. bind also keeps the item in data, so data
 * must not be read before the first bind.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI
import com.bralador.bralador.utils.html

class MyHelperViewHolder(
    itemView: View,
    private val imageManager: ImageManager
) : RecyclerView.ViewHolder(itemView) {

    private val titleTv: TextView = itemView.findViewById(R.id.lirtt_title)
    private val subTitleTv: TextView = itemView.findViewById(R.id.lirtt_sub_title)

    private val helperNameTextView: TextView = itemView.findViewById(R.id.lirmh_helper_name)
    private val secondaryTextView: TextView = itemView.findViewById(R.id.lirmh_secondary_text)
    private val helperImageView: ImageView = itemView.findViewById(R.id.lirmh_helper_image)

    val myHelperButton: TextView = itemView.findViewById(R.id.lirmh_btn)

    lateinit var data: RecommendationBarUI.MyHelperUI

    fun bind(item: RecommendationBarUI.MyHelperUI) {
        data = item

        titleTv.text = item.data.title
        // A null subtitle sets the text to an empty string; otherwise the subtitle is passed
        // through html() first.
        subTitleTv.text = item.data.subtitle?.html() ?: ""

        item.data.tile.myHelperTile?.let { myHelperData ->
            helperNameTextView.text = myHelperData.name
            // Visibility is set on both branches because a recycled holder may still show or hide
            // this view from an earlier item.
            myHelperData.caption?.let { caption ->
                secondaryTextView.text = caption
                secondaryTextView.visibility = View.VISIBLE
            } ?: run {
                secondaryTextView.visibility = View.GONE
            }

            myHelperData.imageUrl?.let { url ->
                imageManager.displayCircleImage(url, helperImageView)
            }
        }

        myHelperButton.text = item.data.action?.title
    }
}
