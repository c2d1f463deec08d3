/*
 * Reports an email-registration error message under the AUTH event type.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

/**
 * The error text is sent as given, and a blank message is not filtered.
 */
data class ErrorEmailRegistration(val errorMsg: String) : ListMapSimpleEvent(
  "error_scr_email_registration",
  mutableMapOf(
    "screen" to "email_registration",
    "error_message" to errorMsg
  ),
  AnalyticsEventType.AUTH
)
