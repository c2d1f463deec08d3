package com.bralador.bralador.ui.aggregated_architecture.location.selection.country

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.viewModels.BaseViewModel

/**
 * Contract for the country picker: it exposes the filtered UiItem list, a click handler the
 * adapter can take directly, a search query input, and navigation either to a state list or out of
 * the picker.
 */
interface SelectCountryViewModel {

    val layoutState: LiveData<BaseViewModel.LayoutState>
    val navigationTarget: LiveData<NavigationTarget>

    val countries: LiveData<List<CountriesAdapter.UiItem>>

    val onCountryClick: (CountryInfo) -> Any

    fun onQueryChanged(query: String?)

    sealed class NavigationTarget {
        // Carries the chosen country together with its states, so the next screen can show them
        // without looking them up again.
        data class SelectState(val country: CountryInfo, val states: List<CountryInfo>) : NavigationTarget()
        object Finish : NavigationTarget()
    }
}
