/*
 * Binds a react-to-posts row of the recommendation bar: the shared title and subtitle views, two
 * optional text lines and a button whose label comes from the item's action. bind stores the item
 * in data, which must not be read before the first bind.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI
import com.bralador.bralador.utils.html

class ReactToPostsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTv: TextView = itemView.findViewById(R.id.lirtt_title)
    private val subTitleTv: TextView = itemView.findViewById(R.id.lirtt_sub_title)

    private val primaryTextView: TextView = itemView.findViewById(R.id.lirrPrimaryText)
    private val secondaryTextView: TextView = itemView.findViewById(R.id.lirrSecondaryText)

    val reactToPostButton: TextView = itemView.findViewById(R.id.lirrBtn)

    lateinit var data: RecommendationBarUI.ReactToPostsUI

    fun bind(item: RecommendationBarUI.ReactToPostsUI) {
        data = item

        titleTv.text = item.data.title
        subTitleTv.text = item.data.subtitle?.html()?: ""

        // When reactToPostsTile is null, neither text line is touched. When it is present, each
        // line is shown only if its text is non-null and is set to GONE otherwise, so an absent
        // line takes no space.
        item.data.tile.reactToPostsTile?.let { reactToPostsData ->
            reactToPostsData.primaryText?.let { text ->
                primaryTextView.text = text
                primaryTextView.visibility = View.VISIBLE
            } ?: run {
                primaryTextView.visibility = View.GONE
            }
            reactToPostsData.secondaryText?.let { text ->
                secondaryTextView.text = text
                secondaryTextView.visibility = View.VISIBLE
            } ?: run {
                secondaryTextView.visibility = View.GONE
            }
        }

        // A null action passes null here, and TextView shows that as empty text.
        reactToPostButton.text = item.data.action?.title
    }
}
