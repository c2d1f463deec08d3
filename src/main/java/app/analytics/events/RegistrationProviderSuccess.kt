/*
 * Reports a successful registration through the given provider, tagged with the secondaryList
 * event type.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

data class RegistrationProviderSuccess(
    val provider: String
) : ListMapScreenEvent(
    "event_registration",
    mapOf("provider" to provider),
    AnalyticsEventType.secondaryList
)
