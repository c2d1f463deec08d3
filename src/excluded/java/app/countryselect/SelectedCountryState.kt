/*
 * Holds one selected CountryInfo as a list row with a custom string form.
 */
package app.countryselect

import com.bralador.bralador.managers.server.users.models.CountryInfo

data class SelectedCountryState(val country : CountryInfo): ListRow()
{
    override fun toString(): String = "State(country=$country)"
}
