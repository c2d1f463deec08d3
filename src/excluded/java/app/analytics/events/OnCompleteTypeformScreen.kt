package app.analytics.events

/**
 * Typeform completed. Only the url is sent, with no "screen" param.
 */
data class OnCompleteTypeformScreen(
  val url: String,
) : StringMapEvent(
  name = "completed_scr_typeform_screen",
  eventParams = mapOf("url" to url),
)
