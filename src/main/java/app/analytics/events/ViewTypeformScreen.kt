/*
 * Logs viewing a Typeform screen by its URL.
 */
package app.analytics.events

data class ViewTypeformScreen(
  val url: String,
) : StringMapEvent(
  "scr_typeform_screen",
  mapOf("url" to url)
)
