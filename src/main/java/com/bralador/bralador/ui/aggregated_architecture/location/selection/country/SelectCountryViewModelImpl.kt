/*
 * Drives a country picker. On creation it either jumps straight to state selection for a forced
 * country code or publishes a grouped default list, and search queries replace that list with a
 * flat filtered one. Tapping a country opens its states if it has any; otherwise the country is
 * saved as the user's location and the screen finishes. All list updates share one cancellable
 * job, and the grouped list is built once and reused for empty queries.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.country

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.CountriesRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseAndroidViewModel
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectCountryViewModelImpl(
    private val countriesRepo: CountriesRepo,
    private val myUserRepo: MyUserRepo,
    configRepo: ConfigRepo,
    application: Application
) : BaseAndroidViewModel(application), SelectCountryViewModel {
    override val LOG_TAG: String
        get() = "SelectCountryViewModelImpl"

    /**
     * Cached grouped list that is reused whenever the filter is empty. It stays null until it is
     * first built.
     */
    private var commonCountriesUiList: List<CountriesAdapter.UiItem>? = null

    /**
     * Latest list job. It is cancelled before a new one starts, so an older, slower query cannot
     * overwrite the results of a newer one.
     */
    private var updateCountriesJob: Job? = null

    override val countries: MutableLiveData<List<CountriesAdapter.UiItem>> = MutableLiveData()

    override val navigationTarget: SingleLiveEvent<SelectCountryViewModel.NavigationTarget> = SingleLiveEvent()

    /**
     * If the country has states, navigates to SelectState with them. Otherwise it shows loading
     * and suspends until the location update returns, so Finish is emitted only after the save; if
     * the update throws, Finish is never emitted.
     */
    override val onCountryClick: (CountryInfo) -> Job = { country: CountryInfo ->
        viewModelScope.launch {
            val states = getStatesByCountry(country)
            if (states.isNotEmpty()) {
                navigationTarget.value = SelectCountryViewModel.NavigationTarget.SelectState(country, states)
            } else {
                _layoutState.value = BaseViewModel.LayoutState.Loading
                updateUserCountry(country)
                navigationTarget.value = SelectCountryViewModel.NavigationTarget.Finish
            }
        }
    }

    init {
        viewModelScope.launch {
            // A null forced code becomes an empty string. When a redirect happens, the country
            // list is never loaded.
            if (!shouldRedirectToStates(configRepo.getForcedCountryCode().orEmpty())) {
                getInitialData()
            }
        }
    }

    /**
     * @param countryCode Код страны, которая может быть принудительно выставлена.
     * @return Если код страны указан, и существует состояние в данной стране, вернет true, иначе false.
     */
    private suspend fun shouldRedirectToStates(countryCode: String): Boolean = withContext(viewModelScope.coroutineContext) {
        // The returned list is discarded; the call just runs before the lookup by code.
        countriesRepo.getCountriesBy("")
        // If no country matches the code, this returns false and the caller loads the normal list.
        val country = countriesRepo.getCountryInfoByCodeIfExist(countryCode) ?: return@withContext false
        val states = getStatesByCountry(country)
        return@withContext if (states.isNotEmpty()) {
            navigationTarget.value = SelectCountryViewModel.NavigationTarget.SelectState(country, states)
            true
        } else false
    }

    private fun getInitialData() {
        updateCountriesBy("")
    }

    override fun onQueryChanged(query: String?) {
        updateCountriesBy(query ?: "")
    }

    private fun updateCountriesBy(filter: String) {
        updateCountriesJob?.cancel()
        updateCountriesJob = viewModelScope.launch {
            // Empty filter: publish the cached list, or build it once, cache it and publish it.
            if (filter.isEmpty()) { // если фильтр пустой
                commonCountriesUiList.takeIf { it != null }?.let { countries.value = it } // проверяем есть ли дефолтный список
                    ?: createDefaultCountriesUiList().also { // если нет, то создаем
                    commonCountriesUiList = it
                    countries.value = it
                }
            } else { // если фильтр есть
                // Filtered results are flat, without titles, and are never cached.
                countries.value = createCleanUiList(filter) // создаем отдельны список
            }
        }
    }

    private suspend fun createCleanUiList(filter: String): List<CountriesAdapter.UiItem> {
        return countriesRepo.getCountriesBy(filter)
            .map { CountriesAdapter.UiItem.Country(it) } // тогда просто добавляем полученные страны, без заголовков
    }

    private suspend fun createDefaultCountriesUiList(): List<CountriesAdapter.UiItem> {
        // Built on the Default dispatcher as a localized header, then the common countries, then
        // every country under letter titles. A common country can therefore appear twice.
        return withContext(Dispatchers.Default) {
            val list = mutableListOf<CountriesAdapter.UiItem>()

            list.add(createCommonCountriesTitle()) // создаем заголовок категории

            countriesRepo.getCommonCountries()
                .map { CountriesAdapter.UiItem.Country(it) }
                .let { list.addAll(it) } // создаем список стран

            countriesRepo.getCountriesBy("").let { countries ->
                var title: Char? = null
                // A title is inserted whenever the first letter differs from the previous
                // country's. For example, Albania, Angola, Benin gives Title A, Albania, Angola,
                // Title B, Benin. If names arrive unsorted, a letter can get several titles, and
                // an empty name makes first() throw.
                countries.flatMapIndexed { index, country ->
                    if (index == 0) {
                        listOf(
                            CountriesAdapter.UiItem.Title(country.name.first().also { title = it }.toString()),
                            CountriesAdapter.UiItem.Country(country)
                        )
                    } else if (country.name.first() != title) {
                        listOf(
                            CountriesAdapter.UiItem.Title(country.name.first().also { title = it }.toString()),
                            CountriesAdapter.UiItem.Country(country)
                        )
                    } else {
                        listOf(CountriesAdapter.UiItem.Country(country))
                    }
                }
            }.let { list.addAll(it) } // добавляем отсортированный список
            return@withContext list
        }
    }

    private fun createCommonCountriesTitle(): CountriesAdapter.UiItem {
        val application = getApplication<Application>()
        return CountriesAdapter.UiItem.Title(
            application.getString(R.string.common_countries_title)
        )
    }

    /**
     * Only the code and name are copied into a new CountryInfo, wrapped in a LocationInfo.
     */
    private suspend fun updateUserCountry(country: CountryInfo) {
        myUserRepo.updateMyLocationInfo(
            LocationInfo(
                country = CountryInfo(
                    code = country.code,
                    name = country.name
                )
            )
        )
    }

    /**
     * An empty result means the country has no states. That sends a click to saving instead of to
     * SelectState.
     */
    private suspend fun getStatesByCountry(country: CountryInfo): List<CountryInfo> {
        return countriesRepo.getStatesByCountryCode(country.code)
    }
}
