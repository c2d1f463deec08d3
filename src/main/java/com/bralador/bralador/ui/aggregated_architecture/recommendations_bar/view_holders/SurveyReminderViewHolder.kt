/*
 * Binds a survey-reminder row, the plainest holder here: the title, the subtitle passed through
 * html() or emptied when null, and the button label from the item's action.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI
import com.bralador.bralador.utils.html

class SurveyReminderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleTv: TextView = itemView.findViewById(R.id.lirtt_title)
    private val subTitleTv: TextView = itemView.findViewById(R.id.lirtt_sub_title)

    /**
     * Unlike the title views, this button is public, so code outside the holder can reach it; data
     * holds the bound item and is set on each bind.
     */
    val reminderButton: TextView = itemView.findViewById(R.id.lirsr_btn)

    lateinit var data: RecommendationBarUI.SurveyReminderUI

    fun bind(item: RecommendationBarUI.SurveyReminderUI) {
        data = item
        titleTv.text = item.data.title
        subTitleTv.text = item.data.subtitle?.html()?: ""
        reminderButton.text = item.data.action?.title
    }
}
