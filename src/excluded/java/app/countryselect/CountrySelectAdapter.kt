/*
 * Backs a country selection list that may hold a skip row: each DailyPracticeInfo item becomes a
 * header row whose tap calls host.onSkip, and each ChatThreadInfo item becomes a country row whose
 * tap calls host.onConfirm with that row's position. Rows come from the differ's current list;
 * getItemViewType picks the row kind, onCreateViewHolder inflates and wires the matching holder,
 * and onBindViewHolder fills only country rows.
 */
package app.countryselect

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import app.errors.ErrorReporter
import app.ui.countries.CountryViewHolder
import app.util2.AppUtils

import com.bralador.bralador.R

import java.util.InputMismatchException

/**
 * getItemViewType returns these and onCreateViewHolder switches on them; its fallback returns a
 * literal 0, which equals HEADER_ITEM_VIEW, so an unmatched item is built as a skip row.
 */
private const val HEADER_ITEM_VIEW = 0
private const val COUNTRY_ITEM_VIEW = 1

class CountrySelectAdapter(val host: CountrySelectListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Kind 0 compares the items of the country selection list
    val differ = AsyncListDiffer(this, ItemDiffCallback(0))

    override fun getItemCount(): Int {
        // Count and positions both read the differ's current list, so new data must go in through
        // differ.submitList.
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return when (item) {
            DailyPracticeInfo -> HEADER_ITEM_VIEW
            is ChatThreadInfo -> COUNTRY_ITEM_VIEW
            else -> {
                ErrorReporter.noWhenBranchMatched()
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        when (item) {
            is ChatThreadInfo -> {
                (holder as CountryViewHolder).bind(item.country, false)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            COUNTRY_ITEM_VIEW -> {
                val holder =
                    CountryViewHolder(
                        AppUtils.inflateView(parent, R.layout.list_item_select_country_info),
                    )
                // layoutPosition is read at tap time, not saved here, because the holder is reused
                // for other rows.
                AppUtils.setOnClickAction(holder.itemView) {
                    host.onConfirm(holder.layoutPosition)
                }
                holder
            }
            HEADER_ITEM_VIEW -> {
                val holder =
                    SkipViewHolder(
                        AppUtils.inflateView(parent, R.layout.list_item_skip_state),
                    )
                AppUtils.setOnClickAction(holder.itemView) { host.onSkip() }
                holder
            }
            else -> throw InputMismatchException("Can not create ViewHolder for viewType: $viewType")
        }
    }
}
