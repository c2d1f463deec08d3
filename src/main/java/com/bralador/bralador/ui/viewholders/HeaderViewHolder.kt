/*
 * Binds the goals list's title header: a step counter title, hidden while adding a goal, and a
 * subtitle that asks to add a goal, pick one, or pick up to outOf goals.
 */
package com.bralador.bralador.ui.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.ui.adapters.GoalsAdapter

class HeaderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    private val context = rootView.context
    private val titleView: TextView = rootView.findViewById(R.id.goalHeaderTitleTv)
    private val textView: TextView = rootView.findViewById(R.id.goalHeaderSubtitleTv)

    fun bind(item: GoalsAdapter.UiItem, maxSteps: Int) {
        val headerTitle = item as GoalsAdapter.UiItem.HeaderTitle
        // GONE also removes the title's space from the layout.
        titleView.visibility = if (headerTitle.isAddGoal) View.GONE else View.VISIBLE
        titleView.text =
            String.format(context.getString(R.string.goals_title_step_counter, maxSteps))
        // isAddGoal is checked first, so outOf is ignored in add mode; otherwise outOf 1 asks for
        // one goal and outOf 3 asks for up to 3.
        textView.text = when {
            headerTitle.isAddGoal -> context.getString(R.string.goals_title_add_new)
            isSingleSelection(headerTitle.outOf) -> context.getString(R.string.goals_title_choose_one_goal)
            else -> context.getString(
                R.string.goals_title_choose_up_to_placeholder,
                headerTitle.outOf
            )
        }
    }

    /**
     * Zero and negative counts are also treated as single selection.
     */
    private fun isSingleSelection(outOf: Int): Boolean = outOf <= 1
}
