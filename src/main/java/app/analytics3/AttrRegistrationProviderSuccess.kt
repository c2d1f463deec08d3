/*
 * Attribution event reporting attr_registration with the provider name as its only parameter.
 */
package app.analytics3

import app.coroutines.AttributionEvent

data class AttrRegistrationProviderSuccess(val provider: String) : AttributionEvent(
    5,
    "attr_registration",
    mapOf(
        Pair("provider", provider)
    )
)
