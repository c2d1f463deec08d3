/*
 * Room queries for cached countries and their states: bulk replace-inserts, name search by
 * substring or prefix, and lookups by country code.
 */
package com.bralador.bralador.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bralador.bralador.repositories.model.Country
import com.bralador.bralador.repositories.model.StateDB

@Dao
interface CountriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountries(countries: List<Country>)

    @Query("SELECT * FROM ${DBConstants.COUNTRIES_TABLE} WHERE name LIKE '%' || :filter || '%'")
    suspend fun countriesInclude(filter: String): List<Country>

    /**
     * Prefix match only: 'ca' matches 'Canada' but not 'Jamaica', unlike countriesInclude.
     */
    @Query("SELECT * FROM ${DBConstants.COUNTRIES_TABLE} WHERE name LIKE :filter || '%'")
    suspend fun countriesStartWith(filter: String): List<Country>

    /**
     * Rows come in table order, not in the order of the given codes, and codes with no row are
     * simply absent.
     */
    @Query("SELECT * FROM ${DBConstants.COUNTRIES_TABLE} WHERE country_code IN (:countryCodes)")
    suspend fun countriesByCountryCode(countryCodes: List<String>): List<Country>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStates(states: List<StateDB>)

    @Query("SELECT * FROM ${DBConstants.STATES_TABLE} WHERE country_code = :countryCode")
    suspend fun statesByCountryCode(countryCode: String): List<StateDB>

}
