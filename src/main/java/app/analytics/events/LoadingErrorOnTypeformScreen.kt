/*
 * Logs the URL of a web survey page that failed to load.
 */
package app.analytics.events

data class LoadingErrorOnTypeformScreen(
  val url: String,
) : StringMapEvent(
  "loading_error_scr_web_eval_survey",
  mapOf("url" to url)
)
