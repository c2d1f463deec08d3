package com.bralador.bralador.ui.aggregated_architecture.location.selection.state

import androidx.recyclerview.widget.DiffUtil
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.StatesAdapter.StateItem

/**
 * Diff of the state list: states are the same row when their codes match; the skip row is one
 * object.
 */
class StatesUiCallback : DiffUtil.ItemCallback<StateItem>() {

    override fun areItemsTheSame(oldItem: StateItem, newItem: StateItem): Boolean =
        if (oldItem is StateItem.State && newItem is StateItem.State) oldItem.country.code == newItem.country.code
        else oldItem === newItem

    override fun areContentsTheSame(oldItem: StateItem, newItem: StateItem): Boolean =
        oldItem == newItem
}
