/*
 * Shows GoalRow items held by an AsyncListDiffer as two row types: a skip row for
 * CountryListDefaults and a state-name row for each CountryState. Count, view type and binding all
 * read the differ's current list, so they stay consistent with the list it last committed. Clicks
 * are wired once per holder and go to the StateSelectView listener: onSkipSelected for the skip
 * row, onStateSelected for a state row.
 */
package app.country.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.countryselect.ItemDiffCallback
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SkipStateViewHolder as SkipViewHolder
import com.bralador.bralador.utils.inflate as inflateView
import viewutil.setOnClickAction
import java.util.InputMismatchException
import java.util.Objects

class RegistrationStatesAdapter(
    val listener: StateSelectView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * The unchecked cast lets ItemDiffCallback compare GoalRow items; the differ dispatches its
     * computed changes to this adapter.
     */
    val differ: AsyncListDiffer<GoalRow> =
        @Suppress("UNCHECKED_CAST")
        AsyncListDiffer(this, ItemDiffCallback(11) as DiffUtil.ItemCallback<GoalRow>)
    
    override fun getItemCount(): Int =
        differ.currentList.size
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        // The when has no else, so these two cases cover every GoalRow; CountryListDefaults
        // matches by equality, CountryState by type.
        return when (item) {
            CountryListDefaults -> 0
            is CountryState -> 1
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // Only state rows are bound; a skip holder stays as it was created.
        if (item is CountryState) {
            val holder = holder as CountryViewHolder
            val item = item.country
            holder.country = item
            holder.titleView.setText(item.name)
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View types other than 0 and 1 throw InputMismatchException.
        return when (viewType) {
            0 -> {
                val holder = SkipViewHolder(
                    Objects.requireNonNull(
                        parent.inflateView(R.layout.list_item_registration_skip_state)
                    )
                )
                holder.itemView.setOnClickAction { listener.onSkipSelected() }
                return holder
            }
            1 -> {
                val holder = CountryViewHolder(
                    parent.inflateView(R.layout.list_item_registration_state)
                )
                // holder.country is read at click time, so a recycled holder reports the country
                // from its latest bind.
                holder.itemView.setOnClickAction { listener.onStateSelected(holder.country) }
                return holder
            }
            else -> throw InputMismatchException("Can not create ViewHolder for viewType: $viewType")
        }
    }
}
