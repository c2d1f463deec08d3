/*
 * Binds one goal card in the goals list: it sets the title, an achieved-count subtitle and
 * selected or unselected colors, and forwards clicks with the holder's position and item to a
 * callback from the adapter.
 */
package com.bralador.bralador.ui.viewholders

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.ui.adapters.GoalsAdapter
import com.bralador.bralador.utils.setSafeOnClickListener

class ItemGoalViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    private val rootCardView: CardView = rootView.findViewById(R.id.goalRootCardView)
    private val title: TextView = rootView.findViewById(R.id.goalTitle)
    private val subtitle: TextView = rootView.findViewById(R.id.goalSubTitle)
    private val context = rootView.context

    fun bind(item: GoalsAdapter.UiItem, onClick: (position: Int, item: GoalsAdapter.UiItem.GoalItem) -> Unit) {
        // Smart-casts item for the lines below and throws if it is not a GoalItem.
        item as GoalsAdapter.UiItem.GoalItem
        setStyle(item.checked)
        title.text = item.goal.title
        subtitle.text = context.getString(
            R.string.goal_subtitle_achieved_placeholder,
            item.goal.achievedCount
        )
        rootCardView.setSafeOnClickListener {
            // adapterPosition is read at click time, so it follows later moves; RecyclerView gives
            // -1 if the holder has been removed.
            onClick(adapterPosition, item)
        }
    }

    /**
     * Both branches set both colors, so a recycled card never keeps the previous item's style.
     */
    private fun setStyle(checked: Boolean) {
        if (checked) {
            rootCardView.setCardBackgroundColor(context.getColor(R.color.primary_light))
            title.setTextColor(context.getColor(R.color.primary))
        } else {
            rootCardView.setCardBackgroundColor(context.getColor(R.color.on_background_5_not_transparent))
            title.setTextColor(context.getColor(R.color.on_background_1))
        }
    }
}
