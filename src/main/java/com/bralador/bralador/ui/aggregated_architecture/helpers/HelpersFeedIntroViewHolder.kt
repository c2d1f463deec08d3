/*
 * Fills an intro row's title and message views from a HelpersFeedIntroUI, after widening the
 * message when the font scale is large.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.core.utils.getFontScale

class HelpersFeedIntroViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTv: TextView = itemView.findViewById(R.id.lihfiTitleTv)
    private val messageTv: TextView = itemView.findViewById(R.id.lihfiMessageTv)

    fun bind(item: HelpersFeedIntroUI) {
        // When the font scale exceeds 1, the message is set to seven lines; at scale 1 or below
        // the layout's own line setting stays.
        if (messageTv.context.getFontScale() > 1f) {
            messageTv.setLines(7)
        }
        titleTv.text = item.title
        messageTv.text = item.message
    }
}
