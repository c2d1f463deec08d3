package app.analytics.events

import app.analytics3.AnalyticsEventType

/**
 * Successful login, tagged AUTH. Only the provider name is sent.
 */
data class LoginProviderSuccess(val provider: String) : ListMapScreenEvent(
  name = "event_login",
  eventParams = mapOf("provider" to provider),
  AnalyticsEventType.AUTH
)
