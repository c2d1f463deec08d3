/*
 * Logs the URL of a completed Typeform screen.
 */
package app.analytics.events

data class OnCompleteTypeformScreen(
  val url: String,
) : StringMapEvent(
  "completed_scr_typeform_screen",
  mapOf("url" to url)
)
