/*
 * Step event carrying a country and its states to the state-selection screen.
 */
package app.country

import com.bralador.bralador.managers.server.users.models.CountryInfo

data class SelectStateEvent(val country: CountryInfo, val states: List<Any>) : StepType() {
    override fun toString(): String = "SelectState(country=$country, states=$states)"
}
