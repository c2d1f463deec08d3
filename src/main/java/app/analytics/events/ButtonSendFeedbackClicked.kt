/*
 * Logs the send-feedback tap in the rate-us dialog, tagged with the caller's context.
 */
package app.analytics.events

data class ButtonSendFeedbackClicked(val context: String) : MapOnlyTrackedEvent(
  "send_feedback_dialog_rate_us",
  linkedMapOf(
    "screen" to "dialog_rate_us",
    "context" to context,
  )
)
