/*
 * Reports a load failure on the web survey screen, carrying only the URL.
 */
package app.analytics.events

data class LoadingErrorOnWebEvalSurvey(val url:String) : MapEventBase(
    "loading_error_scr_web_eval_survey",
    mapOf("url" to url)
)
