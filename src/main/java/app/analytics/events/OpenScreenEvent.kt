/*
 * Logs opening the rate-us dialog, tagged with the caller's context.
 */
package app.analytics.events

data class OpenScreenEvent(val context: String) : MapOnlyTrackedEvent(
  "scr_dialog_rate_us",
  linkedMapOf(
    "screen" to "dialog_rate_us",
    "context" to context,
  )
)
