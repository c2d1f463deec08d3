/*
 * Shows a list of skip rows and state rows in a RecyclerView. The owner pushes each new list
 * through notifyChanges. AsyncListDiffer computes the difference off the main thread, then
 * replaces currentList. Item count, view type and binding all read that currentList. Clicks go
 * back through InteractionInterface: a skip row calls onSkipStateClick, and a state row passes its
 * holder's countryInfo to onStateClick.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.state

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.ui.aggregated_architecture.location.selection.CountryInfoViewHolder
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener
import java.util.InputMismatchException

class StatesAdapter(
    private val interactionInterface: InteractionInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * StatesUiCallback is the diff callback that decides which old and new items match while
     * diffing.
     */
    private val asyncListDiffer = AsyncListDiffer<StateItem>(this, StatesUiCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SKIP_STATE -> {
                val skipStateViewHolder = SkipStateViewHolder(parent.inflate(R.layout.list_item_skip_state))
                // The listener is attached once, when the holder is created rather than on every
                // bind, so a recycled row keeps the same handler.
                skipStateViewHolder.itemView.setSafeOnClickListener { interactionInterface.onSkipStateClick() }
                return skipStateViewHolder
            }
            VIEW_TYPE_STATE_ITEM -> {
                val viewHolder = CountryInfoViewHolder(parent.inflate(R.layout.list_item_select_country_info))
                viewHolder.itemView.setSafeOnClickListener {
                    // countryInfo is read on each click rather than captured here, because the
                    // holder exists before any item is bound to it.
                    interactionInterface.onStateClick(viewHolder.countryInfo)
                }
                return viewHolder
            }
            else -> {
                // getItemViewType only returns 0 or 1, so any other view type fails at once.
                throw InputMismatchException("Can not create ViewHolder for viewType: $viewType")
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = asyncListDiffer.currentList[position]
        when (item) {
            StateItem.SkipStateSelection -> {
                //Nothing to do
            }
            is StateItem.State -> {
                (holder as CountryInfoViewHolder).bind(item.country, false)
            }
        }
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        // The when covers every StateItem case, so it needs no else branch: SkipStateSelection
        // maps to 0 and State maps to 1.
        return when (asyncListDiffer.currentList[position]) {
            StateItem.SkipStateSelection -> VIEW_TYPE_SKIP_STATE
            is StateItem.State -> VIEW_TYPE_STATE_ITEM
        }
    }

    fun notifyChanges(newItems: List<StateItem>) {
        // AsyncListDiffer ignores a list that is the same instance it already holds, so callers
        // must pass a new list to get an update.
        asyncListDiffer.submitList(newItems)
    }

    interface InteractionInterface {
        fun onSkipStateClick()

        fun onStateClick(state: CountryInfo)
    }

    sealed class StateItem {
        object SkipStateSelection : StateItem()
        /**
         * Because State is a data class, two State items with equal CountryInfo compare as equal.
         */
        data class State(val country: CountryInfo) : StateItem()
    }

    companion object {
        private const val VIEW_TYPE_SKIP_STATE = 0
        private const val VIEW_TYPE_STATE_ITEM = 1
    }
}
