/*
 * List row wrapping a CountryInfo and passing its code to CountryListItem.
 */
package app.country

import com.bralador.bralador.managers.server.users.models.CountryInfo

data class CountryItem(val country: CountryInfo) : CountryListItem(country.code) {
    override fun toString(): String = "Country(country=$country)"
}
