package com.bralador.bralador.ui.aggregated_architecture.location.selection

import androidx.recyclerview.widget.DiffUtil
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.CountriesAdapter

/**
 * Diff of the country list: a row is the same row when its id (country code, or the title text)
 * is the same, and unchanged when the item is equal.
 */
class CountryInfoCallback : DiffUtil.ItemCallback<CountriesAdapter.UiItem>() {

    override fun areItemsTheSame(oldItem: CountriesAdapter.UiItem, newItem: CountriesAdapter.UiItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CountriesAdapter.UiItem, newItem: CountriesAdapter.UiItem): Boolean =
        oldItem == newItem
}
