package app.analytics.events

data class ButtonNoClicked(val context: String) :
    MapOnlyTrackedEvent(
        "btn_no_dialog_rate_us",
        noParams(context)
)

/**
 * Context is passed through unchanged, so an empty string is still sent.
 */
private fun noParams(context: String): LinkedHashMap<String, String> {
    return linkedMapOf("screen" to "dialog_rate_us").apply {
        put("context", context)
    }
}
