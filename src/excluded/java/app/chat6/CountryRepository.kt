/*
 * Serves country and state lists from a DAO, filling it once from bundled JSON before the first
 * list query. getCountries and getStates each check the loaded flag, then launch two
 * CountryStateLoader jobs side by side on the IO dispatcher: kind 0 for countries and kind 1 for
 * states. withContext returns only after both child jobs finish, so the DAO queries that follow
 * see the inserted rows. Country lists are limited to COUNTRY_CODES.
 */
package app.chat6

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.bralador.bralador.managers.server.users.models.CountryInfo
import app.chat.storage.CountryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryRepository(
    val gson: Gson,
    application: Application,
    val dispatchers: CountryDao,
) {
    val context: Context = application

    /**
     * Set only after both loaders finish; if either throws, withContext rethrows before this is
     * set, so the next call loads again.
     */
    private var loaded: Boolean = false

    suspend fun getCountries(): List<CountryInfo> {
        if (!loaded) {
            withContext(Dispatchers.IO) {
                launch { CountryStateLoader(0, this@CountryRepository).run() }
                launch { CountryStateLoader(1, this@CountryRepository).run() }
            }
            loaded = true
        }
        // Only rows whose codes are in COUNTRY_CODES come back, each mapped to a CountryInfo.
        val countries = dispatchers.getCountriesByCodes(COUNTRY_CODES)
        return countries.map { country -> CountryInfo(country.code, country.name) }
    }

    suspend fun findCountry(name: String?): CountryInfo? {
        // Unlike getCountries and getStates, this lookup does not trigger loading the bundled data
        // first.
        return withContext(Dispatchers.IO) { dispatchers.getCountry(name) }
    }

    suspend fun getCountryInfo(code: String?): CountryInfo? {
        // A null code returns null without querying the DAO; this method also does not trigger
        // loading.
        if (code == null) {
            return null
        }
        val countries = dispatchers.getCountriesByCodes(listOf(code))
        return countries.firstOrNull()?.let { CountryInfo(it.code, it.name) }
    }

    suspend fun getStates(countryCode: String?): List<String> {
        if (!loaded) {
            withContext(Dispatchers.IO) {
                launch { CountryStateLoader(0, this@CountryRepository).run() }
                launch { CountryStateLoader(1, this@CountryRepository).run() }
            }
            loaded = true
        }
        val states = dispatchers.getStates(countryCode)
        return states.map { state -> state.name }
    }

    companion object {
        val COUNTRY_CODES = listOf("US", "GB", "CA")
    }

}
