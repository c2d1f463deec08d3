package app.analytics.events

/**
 * Sends only the url. This event has no "screen" param.
 */
data class LoadingErrorOnTypeformScreen(
  val url: String,
) : StringMapEvent(
  name = "loading_error_scr_web_eval_survey",
  eventParams = mapOf("url" to url),
)
