/*
 * Logs the yes tap in the rate-us dialog, tagged with the caller's context.
 */
package app.analytics.events

data class ButtonYesClicked(val context: String) : MapOnlyTrackedEvent(
  "btn_yes_dialog_rate_us",
  linkedMapOf(
    "screen" to "dialog_rate_us",
    "context" to context,
  )
)
