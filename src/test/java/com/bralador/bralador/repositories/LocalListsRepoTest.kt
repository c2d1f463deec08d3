/*
 * Runs CollegesRepoImpl and CountriesRepoImpl on an in-memory Room database, with the app's raw
 * lists as their seed. Rows a test inserts before first use are kept alongside the seeded ones, so
 * results mix both. Searches list name-prefix matches first.
 */
package com.bralador.bralador.repositories

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.repositories.model.Country
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Colleges and countries are seeded from the app's raw lists on first use; a search lists name-prefix
 * matches before other matches, each once.
 */
@RunWith(RobolectricTestRunner::class)
class LocalListsRepoTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets DAO calls run inside runBlocking on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, BraladorDb::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun collegesSeededAndPrefixMatchesComeFirstOnce() = runBlocking {
        // College of Art starts with the query, while Shaw College only contains it; Example
        // College is not inserted here and comes from the seed list.
        db.collegesDao().insertColleges(listOf(CollegeInfo(5, "US", "Shaw College"), CollegeInfo(6, "US", "College of Art")))
        val repo = CollegesRepoImpl(Gson(), context, db.collegesDao())

        assertEquals(listOf("College of Art", "Example College", "Shaw College"), repo.getCollegesBy("college").map { it.name })
    }

    @Test
    fun countriesSeededWithStatesAndOnlySupportedAreCommon() = runBlocking {
        db.countriesDao().insertCountries(listOf(Country("NE", "", "Nepal")))
        val repo = CountriesRepoImpl(Gson(), context, db.countriesDao())

        // NE, inserted here, is a name-prefix match for n and comes first; the sorted check shows
        // that the seed adds CA, GB and US.
        val found = repo.getCountriesBy("n").map { it.code }
        assertEquals("NE", found.first())
        assertEquals(listOf("CA", "GB", "NE", "US"), found.sorted())
        assertEquals(listOf("CA", "NY"), repo.getStatesByCountryCode("US").map { it.code })
        // NE is found by search but is not among the common countries.
        assertEquals(setOf("US", "GB", "CA"), repo.getCommonCountries().map { it.code }.toSet())
        assertEquals("Canada", repo.getCountryInfoByCodeIfExist("CA")?.name)
    }

    @Test
    fun countryCodeLookedUpFirstIsFound() = runBlocking {
        // A code lookup as the very first call still finds a seeded country, so seeding does not
        // depend on a search coming first.
        val repo = CountriesRepoImpl(Gson(), context, db.countriesDao())

        assertEquals("Canada", repo.getCountryInfoByCodeIfExist("CA")?.name)
    }
}
