/*
 * Each test builds a fresh in-memory BraladorDb, so no rows carry over between tests, and closes
 * it afterwards. Every test inserts rows, inserts again with a key that is already present, and
 * then reads back through the DAO queries. The reads show that the second insert replaced the row
 * instead of adding one.
 */
package com.bralador.bralador.db.room

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.repositories.model.Country
import com.bralador.bralador.repositories.model.StateDB
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Colleges, countries and states go through the app's database class and DAOs and come back by the DAOs' SQL. */
@RunWith(RobolectricTestRunner::class)
class BraladorDbTest {

    private lateinit var db: BraladorDb

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), BraladorDb::class.java).build()
    }

    @After
    fun close() = db.close()

    @Test
    fun collegesGetIdsReplaceByIdAndMatchByName() = runBlocking {
        val dao = db.collegesDao()
        // The two ids of 0 come back as 1 and 2 and the explicit 7 is kept; the second insert,
        // with id 7, replaces Shaw.
        dao.insertColleges(listOf(CollegeInfo(0, "UK", "Oxford"), CollegeInfo(0, "US", "Harvard"), CollegeInfo(7, "US", "Shaw")))
        dao.insertColleges(listOf(CollegeInfo(7, "US", "Shaw University")))

        // "FOR" matching Oxford shows that the name match ignores case.
        assertEquals(listOf(CollegeInfo(1, "UK", "Oxford")), dao.collegesInclude("FOR"))
        assertEquals(listOf("Harvard"), dao.collegesStartWith("ha").map { it.name })
        // An empty pattern matches every row: three names with ids 1, 2 and 7, so the replacement
        // added no row.
        assertEquals(listOf("Oxford", "Harvard", "Shaw University"), dao.collegesInclude("").sortedBy { it.id }.map { it.name })
    }

    @Test
    fun countriesReplaceByCodeAndComeByCodesNameDescending() = runBlocking {
        val dao = db.countriesDao()
        dao.insertCountries(listOf(Country("DE", "de", "Germany"), Country("FR", "fr", "France"), Country("IT", "it", "Italy")))
        dao.insertCountries(listOf(Country("FR", "fr", "Republic of France")))

        // Names come in descending order; "Republic of France" sorts after "Germany", so it comes
        // first.
        assertEquals(listOf("Republic of France", "Germany"), dao.countriesByCountryCode(listOf("DE", "FR")).map { it.name })
        assertEquals(emptyList<Country>(), dao.countriesByCountryCode(emptyList()))
        assertEquals(listOf("IT"), dao.countriesStartWith("it").map { it.code })
        assertEquals(listOf("FR"), dao.countriesInclude("of").map { it.code })
    }

    @Test
    fun statesComeByTheirCountryCode() = runBlocking {
        val dao = db.countriesDao()
        dao.insertStates(listOf(StateDB("CA", "California", "US"), StateDB("ON", "Ontario", "CA"), StateDB("TX", "Texas", "US")))
        dao.insertStates(listOf(StateDB("CA", "Calif.", "US")))

        // Sorted before comparing, since only which rows come back is checked here.
        assertEquals(listOf(StateDB("CA", "Calif.", "US"), StateDB("TX", "Texas", "US")), dao.statesByCountryCode("US").sortedBy { it.code })
        // The state code CA and the country code CA are kept apart: the CA query returns only
        // Ontario, not California.
        assertEquals(listOf(StateDB("ON", "Ontario", "CA")), dao.statesByCountryCode("CA"))
    }
}
