/*
 * Runs SelectCountryViewModelImpl over a real CountriesRepoImpl backed by an in-memory Room
 * database seeded with three countries. The user and config repositories delegate to proxies that
 * throw on every member, so the view model may call only the two members overridden here: the
 * forced country code and the location update, which records what it is given. The test checks the
 * grouped list, then clicks a listed country that has states and expects state selection with
 * nothing saved. It then clears navigation and clicks a stateless seeded country, expecting Finish
 * and a save.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.country

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.R
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.CountriesRepoImpl
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.model.Country
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The country list opens with the common countries under their title, then every country under a
 * title for each first letter; a country with states opens state selection and is not saved, one
 * without is saved and ends the selection.
 */
@RunWith(RobolectricTestRunner::class)
class SelectCountryViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets DAO calls run on the test thread, and the database is closed
     * after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, BraladorDb::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /** The app's own interface with every member failing, for the members a job must not use. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    /**
     * Polls up to 500 times about 10 ms apart and returns the first non-null read; if none
     * appears, it fails with AssertionError.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun listIsGroupedAndOnlyCountriesWithoutStatesAreSaved() = runBlocking {
        // Any member not overridden is delegated to the proxy and throws
        // UnsupportedOperationException naming the method.
        val config = object : ConfigRepo by unused() {
            override fun getForcedCountryCode(): String? = null
        }
        var saved: LocationInfo? = null
        val users = object : MyUserRepo by unused() {
            // Records the LocationInfo the view model tries to save and answers with an empty
            // User.
            override suspend fun updateMyLocationInfo(locationInfo: LocationInfo?): User {
                saved = locationInfo
                return User()
            }
        }
        // Two seeded countries start with A and one with B, which gives the two letter groups
        // checked below.
        db.countriesDao().insertCountries(listOf(Country("AL", "", "Albania"), Country("DZ", "", "Algeria"), Country("BE", "", "Belgium")))
        val vm = SelectCountryViewModelImpl(CountriesRepoImpl(Gson(), app, db.countriesDao()), users, config, app)

        val items = await { vm.countries.value }
        assertEquals(CountriesAdapter.UiItem.Title(app.getString(R.string.common_countries_title)), items[0])
        assertEquals(setOf("US", "GB", "CA"), items.subList(1, 4).map { (it as CountriesAdapter.UiItem.Country).country.code }.toSet())
        // Titles carry the id "title X" and countries their code, so from index 4 the list reads
        // title A, AL, DZ, title B, BE.
        assertEquals(listOf("title A", "AL", "DZ", "title B", "BE"), items.drop(4).take(5).map { it.id })

        // Index 5 follows the "title A" row at index 4, so it is AL.
        val albania = (items[5] as CountriesAdapter.UiItem.Country).country
        val us = (items.subList(1, 4).first { (it as CountriesAdapter.UiItem.Country).country.code == "US" } as CountriesAdapter.UiItem.Country).country

        vm.onCountryClick(us)
        val toStates = await { vm.navigationTarget.value } as SelectCountryViewModel.NavigationTarget.SelectState
        // Only the codes of the offered states are compared, in order.
        assertEquals(listOf("CA", "NY"), toStates.states.map { it.code })
        assertNull(saved)

        // Cleared so the next await waits for a new target and does not return the earlier
        // SelectState.
        vm.navigationTarget.value = null
        vm.onCountryClick(albania)
        assertEquals(SelectCountryViewModel.NavigationTarget.Finish, await { vm.navigationTarget.value })
        // saved holds the LocationInfo the view model passed to updateMyLocationInfo.
        assertEquals("AL", saved!!.country.code)
    }
}
