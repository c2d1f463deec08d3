/*
 * Fills the closing card's views from a HelpersFeedLastItemUI: title, message and main button
 * text, plus the secondary action only when one exists. The two action views are public so outside
 * code can attach handlers. lastItemData keeps the most recently bound item; reading it before the
 * first bind throws, because it is lateinit.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R

class HelpersFeedLastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleTv = itemView.findViewById<TextView>(R.id.lihfiTitleTv)
    private val messageTv = itemView.findViewById<TextView>(R.id.lihfiMessageTv)
    val mainActionView: AppCompatButton = itemView.findViewById(R.id.lihfiMainActionButton)
    val secondaryActionView: TextView = itemView.findViewById(R.id.lihfiSecondaryButton)


    lateinit var lastItemData: HelpersFeedLastItemUI

    fun bind(item: HelpersFeedLastItemUI) {
        lastItemData = item
        titleTv.text = item.title
        messageTv.text = item.message
        mainActionView.text = item.mainAction.title

        // Visibility is set in both branches because a rebound holder may still show the previous
        // item's secondary action.
        if (item.secondaryAction != null) {
            secondaryActionView.text = item.secondaryAction.title
            secondaryActionView.visibility = View.VISIBLE
        } else {
            secondaryActionView.visibility = View.GONE
        }
    }
}
