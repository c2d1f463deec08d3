/*
 * Reads a bundled raw JSON resource and inserts its parsed contents through the repository's DAO.
 * Kind 0 loads countries, and any other kind loads states. Each path opens the resource, passes
 * the stream to c_2.x and parses the result with Gson. When c_2.x returns null, an empty list is
 * inserted.
 */
package app.chat6

import com.bumptech.glide.c_2
import com.google.gson.reflect.TypeToken
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.repositories.model.StateDB

internal class CountryStateLoader(
    private val kind: Int,
    private val repository: CountryRepository,
) {
    suspend fun run() {
        if (kind == 0) {
            loadCountries()
        } else {
            loadStates()
        }
    }

    private suspend fun loadCountries() {
        val codes      = CountryRepository.COUNTRY_CODES
        // TypeToken keeps the generic List<CountryInfo> type, which Gson needs at runtime to build
        // typed elements.
        val type       = object : TypeToken<List<CountryInfo>>() {}.type
        val json       = c_2.x(
            repository.context.resources
                .openRawResource(R.raw.countries)
        )
        val countries: List<CountryInfo> = if (json != null) {
            // A null parse result also becomes an empty list, so insertCountries is still called.
            repository.gson.fromJson(json, type) ?: listOf()
        } else {
            listOf()
        }
        repository.dispatchers.insertCountries(countries)
    }

    private suspend fun loadStates() {
        val codes     = CountryRepository.COUNTRY_CODES
        val type      = object : TypeToken<Map<String, List<CountryInfo>>>() {}.type
        val json      = c_2.x(
            repository.context.resources
                .openRawResource(R.raw.states)
        )
        val states: List<StateDB> = if (json != null) {
            // The states JSON is an object keyed by country code. For example, an entry under "US"
            // with one element becomes one StateDB with that element's code and name and country
            // code "US".
            val stateMap: Map<String, List<CountryInfo>> = repository.gson.fromJson(json, type)
            stateMap.flatMap { (countryCode, list) ->
                list.map { StateDB(it.code, it.name, countryCode) }
            }
        } else {
            listOf()
        }
        repository.dispatchers.insertStates(states)
    }
}
