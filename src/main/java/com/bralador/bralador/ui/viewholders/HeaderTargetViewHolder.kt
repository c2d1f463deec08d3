/*
 * Binds the goals list's target header row, passing the value and outOf of a HeaderTarget item to
 * a GoalTargetView.
 */
package com.bralador.bralador.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.ui.adapters.GoalsAdapter
import com.bralador.bralador.ui.views.GoalTargetView
import com.bralador.bralador.ui.views.InputData

class HeaderTargetViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    private val textView: GoalTargetView = rootView.findViewById(R.id.goalTargetTv)

    fun bind(item: GoalsAdapter.UiItem) {
        // The cast throws if the adapter routes any other UiItem type to this holder.
        val headerTarget = item as GoalsAdapter.UiItem.HeaderTarget
        textView.setTargetData(
            InputData(
                headerTarget.value,
                headerTarget.outOf
            )
        )
    }
}
