package app.analytics.events

data class ButtonNoClicked(val context: String) :
    MapOnlyTrackedEvent(
        eventName = "btn_no_dialog_rate_us",
        properties = noParams(context)
    )

/**
 * Context is passed through unchanged, so an empty string is still sent.
 */
private fun noParams(context: String): MutableMap<String, String> {
    return mutableMapOf("screen" to "dialog_rate_us").apply {
        put("context", context)
    }
}
