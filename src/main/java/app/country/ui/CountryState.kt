/*
 * A list row wrapping one CountryInfo; two rows are equal exactly when their countries are equal.
 */
package app.country.ui

import com.bralador.bralador.managers.server.users.models.CountryInfo

class CountryState(
    val country: CountryInfo
) : GoalRow() {

    override fun toString(): String {
        return "State(country=$country)"
    }

    override fun hashCode(): Int {
        var result = 0
        // Starting from 0, 0 * 31 + h is h, so the result is simply country.hashCode().
        result = result * 31 + country.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryState) return false
        val c = other
        if (country != c.country) return false
        return true
    }
}
