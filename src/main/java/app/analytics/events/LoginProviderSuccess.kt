/*
 * Logs a successful login with the provider name, typed as AUTH.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

data class LoginProviderSuccess(val provider: String) : ListMapScreenEvent(
  "event_login",
  mapOf("provider" to provider),
  AnalyticsEventType.AUTH
)
