/*
 * Answers country and state lookups from a local database, which it fills on first use from two
 * raw JSON resources. Every public query first checks `countriesLoaded`, calls `seedDatabase` if
 * needed and then sets the flag, so seeding runs before the query reaches the DAO. Parsed
 * `Country` and `StateDB` rows pass through `CountriesDao`, and results are mapped back into
 * `CountryInfo` values.
 */
package com.bralador.bralador.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.repositories.model.Country
import com.bralador.bralador.repositories.model.StateDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bralador.bralador.utils.stringify
import com.bralador.bralador.db.room.CountriesDao

/**
 * Handles all action with locally saved countries.
 *
 * On first usage, fills the database with data, parsed from json raw resources.
 */
class CountriesRepoImpl(
    private val gson: Gson,
    private val context: Context,
    val database: CountriesDao
) : CountriesRepo {

    companion object {
        /**
         * Codes that `getCommonCountries` asks the database for.
         */
        private val SUPPORTED_COUNTRY_CODES = listOf("US", "GB", "CA")
    }

    /**
     * Set to true right after a completed seed, and checked by each public query before it touches
     * the database.
     */
    private var countriesLoaded = false

    /**
     * `withContext` returns only once both launched children finish, so country and state inserts
     * run concurrently yet are complete before the caller queries.
     */
    private suspend fun seedDatabase() = withContext(Dispatchers.IO) {
        launch {
            database.insertCountries(parseCountries())
        }
        launch {
            database.insertStates(parseStates())
        }
    }

    /**
     * Falls back to an empty list when `stringify` yields null.
     */
    private fun parseCountries(): List<Country> {
        val countriesType = object : TypeToken<List<Country>>() {}.type
        return context.resources
            .openRawResource(R.raw.countries)
            .stringify()
            ?.let { gson.fromJson(it, countriesType) }
            ?: listOf()
    }

    private fun parseStates(): List<StateDB> {
        // The states JSON is an object keyed by country code, each value a list of `CountryInfo`.
        val statesType = object : TypeToken<Map<String,List<CountryInfo>>>() {}.type
        return context.resources
            .openRawResource(R.raw.states)
            .stringify()
            ?.let {
                val list = gson.fromJson<Map<String,List<CountryInfo>>>(it, statesType)
                val result = mutableListOf<StateDB>()
                // Flattens the map, tagging each state with its key; for example {"US":[a,b]}
                // yields two `StateDB` rows for "US".
                list.forEach { (code, states) ->
                    result.addAll(states.map { c -> StateDB.fromCountryInfo(c,code) })
                }
                result.toList()
            } ?: listOf()
    }

    override suspend fun getCountriesBy(query: String): List<CountryInfo> = withContext(Dispatchers.IO) {
        if (!countriesLoaded) {
            seedDatabase()
            countriesLoaded = true
        }

        // A set drops a country that matches both queries, and it keeps insertion order.
        val result = mutableSetOf<Country>()

        // Both DAO queries start before either is awaited, so they run concurrently.
        val deferredByCodeResult = async { database.countriesStartWith(query) }
        val deferredByNameResult = async { database.countriesInclude(query) }

        val byCodeResult = deferredByCodeResult.await()
        val byNameResult = deferredByNameResult.await()

        result.addAll(byCodeResult)
        result.addAll(byNameResult)

        // Code-prefix matches come first, then name matches not already present.
        result.toList().map { CountryInfo(code = it.code, name = it.name) }
    }

    override suspend fun getStatesByCountryCode(country: String): List<CountryInfo> {
        if (!countriesLoaded) {
            seedDatabase()
            countriesLoaded = true
        }

        return database.statesByCountryCode(country).map { it.toCountryInfo() }
    }

    override suspend fun getCommonCountries(): List<CountryInfo> {
        if (!countriesLoaded) {
            seedDatabase()
            countriesLoaded = true
        }

        // Returns only the rows whose codes are in the list.
        return database.countriesByCountryCode(SUPPORTED_COUNTRY_CODES).map {
            CountryInfo(code = it.code, name = it.name)
        }
    }

    override suspend fun getCountryInfoByCodeIfExist(code: String): CountryInfo? {
        if (code == null) {
            return null
        }

        if (!countriesLoaded) {
            seedDatabase()
            countriesLoaded = true
        }

        // Yields null when no row has this code.
        return database.countriesByCountryCode(listOf(code)).firstOrNull()?.let {
            CountryInfo(code = it.code, name = it.name)
        }
    }
}
