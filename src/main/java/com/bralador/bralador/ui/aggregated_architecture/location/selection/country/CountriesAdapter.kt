/*
 * Renders a mixed list of section titles and countries in a RecyclerView. The current list lives
 * in an AsyncListDiffer, so item count, view types and binding all read its currentList, and new
 * lists are diffed before rows update. Country rows report clicks through onClickCountry, while
 * title rows are not clickable.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.country

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.ui.aggregated_architecture.location.selection.CountryInfoCallback
import com.bralador.bralador.ui.aggregated_architecture.location.selection.CountryInfoViewHolder
import com.bralador.bralador.ui.aggregated_architecture.location.selection.CountryTitleViewHolder
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener

import java.util.InputMismatchException

class CountriesAdapter(
        private val onClickCountry: (CountryInfo) -> Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
         * onBindViewHolder; the three places must agree.
         */
        private const val TITLE = 1
        private const val COUNTRY_ITEM = 0
    }

    /**
     * id is a stable key per item: a country uses its code, and a title uses its text prefixed
     * with "title ", so a title "DE" gets id "title DE" and stays distinct from a country with
     * code "DE".
     */
    sealed class UiItem(val id: String) {
        data class Title(val text: String) : UiItem("title $text")
        data class Country(val country: CountryInfo) : UiItem(country.code)
    }

    /**
     * Which items count as the same or changed is decided by CountryInfoCallback.
     */
    private val asyncListDiffer = AsyncListDiffer(this, CountryInfoCallback())

    override fun getItemViewType(position: Int): Int {
        return when (val uiItem = asyncListDiffer.currentList[position]) {
            is UiItem.Country -> COUNTRY_ITEM
            is UiItem.Title -> TITLE
            else -> throw InputMismatchException("Can not get item view type for position: $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            COUNTRY_ITEM -> CountryInfoViewHolder(parent.inflate(R.layout.list_item_select_country_info))
                    .apply {
                        // The listener is attached once per created holder and reads countryInfo
                        // when tapped, so recycled holders stay correct without re-attaching it.
                        itemView.setSafeOnClickListener { onClickCountry(countryInfo) }
                    }
            TITLE -> CountryTitleViewHolder(
                    parent.inflate(R.layout.list_item_select_country_info_title)
            )
            else -> throw InputMismatchException("Can not create ViewHolder for type with value: $viewType")
        }
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every country row is bound with showFlag set to true, so this adapter always shows
        // flags.
        when (getItemViewType(position)) {
            COUNTRY_ITEM -> {
                val countryInfo: CountryInfo =
                        (asyncListDiffer.currentList[position] as UiItem.Country).country
                val holder = holder as CountryInfoViewHolder
                holder.bind(countryInfo, true)
            }
            TITLE -> {
                val title: String = (asyncListDiffer.currentList[position] as UiItem.Title).text
                val holder = holder as CountryTitleViewHolder
                holder.bind(title)
            }
        }
    }

    /**
     * submitList diffs on a background thread; currentList, and therefore getItemCount and
     * binding, switch to newItems only once the diff has been dispatched.
     */
    fun notifyChanges(newItems: List<UiItem>) {
        asyncListDiffer.submitList(newItems)
    }
}
