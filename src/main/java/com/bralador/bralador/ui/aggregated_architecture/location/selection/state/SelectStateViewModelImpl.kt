/*
 * Lets the user pick a state (or skip the choice) within one fixed country, then saves the chosen
 * location to the user's profile. A list of states is narrowed by a text filter and turned into
 * list items, optionally led by a skip entry. Either click shows a Loading layout, writes the
 * location through the user repository, and then sends an Exit navigation event. If the write
 * fails, the user instead gets an error toast and an Error layout.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.state

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.StatesAdapter.StateItem
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.countryCodeToEmojiFlag
import com.bralador.bralador.viewModels.BaseAndroidViewModel
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class SelectStateViewModelImpl(
    private val myUserRepo: MyUserRepo,
    private val configRepo: ConfigRepo,
    private val country: CountryInfo,
    states: List<CountryInfo>,
    application: Application
) : BaseAndroidViewModel(application), SelectStateViewModel {
    override val LOG_TAG: String = "SelectStateViewModelImpl"

    override val errorToast = SingleLiveEvent<String>()

    private val filter = MutableLiveData("")
    private val _statesLiveData = MutableLiveData<List<CountryInfo>>()

    /**
     * switchMap rebuilds the flow on every filter change. Matching is case-insensitive: the filter
     * "new" keeps "New York" and "new jersey". An empty filter keeps every name, because
     * contains("") is always true.
     */
    override val statesLiveData: LiveData<List<StateItem>> = filter.switchMap { filter ->
        _statesLiveData
            .asFlow()
            .map { it.filter { country -> country.name.contains(filter, true) } }
            .map { it.map { country -> StateItem.State(country) } }
            .map {
                // The skip option is only offered when the country is not forced by config
                mutableListOf<StateItem>().apply {
                    // This reads the config again on each emission, so the skip entry is always
                    // placed first in the list when it appears.
                    if (!hasForceCountryCode()) add(StateItem.SkipStateSelection)
                    addAll(it)
                }.toList()
            }
            .asLiveData()
    }
    override val toolBarTitle = MutableLiveData<String>()
    override val navigationTarget = SingleLiveEvent<SelectStateViewModel.NavigationTarget>()

    init {
        // Setting the value here means asFlow emits it as soon as the list is first observed.
        _statesLiveData.value = states
        // The toolbar title places the country's flag emoji into a string resource.
        toolBarTitle.value = getApplication<Application>()
            .getString(R.string.state_select_toolbar_title_placeholder, country.code.countryCodeToEmojiFlag())
    }

    override fun setFilter(filter: String?) {
        // A null filter is stored as "", which shows the full list.
        this.filter.value = filter ?: ""
    }

    override fun onStateClick(state: CountryInfo) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            errorToast.value = exception.localizedMessage
            _layoutState.value = BaseViewModel.LayoutState.Error(BaseViewModel.ErrorType.THROWABLE(exception))
        }) {
            _layoutState.value = BaseViewModel.LayoutState.Loading
            updateCountryAndState(country, state)
            navigationTarget.value = SelectStateViewModel.NavigationTarget.Exit
        }
    }

    override fun onSkipStateClick() {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            errorToast.value = exception.localizedMessage
            _layoutState.value = BaseViewModel.LayoutState.Error(BaseViewModel.ErrorType.THROWABLE(exception))
        }) {
            _layoutState.value = BaseViewModel.LayoutState.Loading
            // Passing null saves a location with only the country set.
            updateCountryAndState(country, null)
            navigationTarget.value = SelectStateViewModel.NavigationTarget.Exit
        }
    }

    private suspend fun updateCountryAndState(country: CountryInfo, state: CountryInfo?) {
        myUserRepo.updateMyLocationInfo(LocationInfo(country, state))
    }

    override fun hasForceCountryCode(): Boolean {
        // This returns true only when the configured forced code equals this country's code.
        return configRepo.getForcedCountryCode() == country.code
    }

}
