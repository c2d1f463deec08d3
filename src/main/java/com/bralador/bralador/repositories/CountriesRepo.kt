/*
 * Suspend lookups of CountryInfo lists by filter, country code or a common set, plus a single
 * lookup by code with a nullable result.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.users.models.CountryInfo

interface CountriesRepo {
    suspend fun getCountriesBy(filter : String = ""): List<CountryInfo>
    suspend fun getCommonCountries() : List<CountryInfo>
    suspend fun getStatesByCountryCode(countryCode : String) : List<CountryInfo>
    suspend fun getCountryInfoByCodeIfExist(countryCode : String) : CountryInfo?
}
