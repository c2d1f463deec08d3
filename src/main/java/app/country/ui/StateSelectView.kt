package app.country.ui

import com.bralador.bralador.managers.server.users.models.CountryInfo

/** What the registration flow's states list (RegistrationStatesAdapter) reports its rows' clicks to. */
interface StateSelectView {
    fun onSkipSelected()

    fun onStateSelected(state: CountryInfo)
}
