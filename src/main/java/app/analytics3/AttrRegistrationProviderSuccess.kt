package app.analytics3

import app.coroutines.NavigationAction

/**
 * Sends attr_registration with the provider as its only "provider" entry.
 */
data class AttrRegistrationProviderSuccess(val provider: String) : NavigationAction(
    5,
    "attr_registration",
    mapOf(
        Pair("provider", provider)
    )
)
