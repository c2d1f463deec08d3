package app.analytics.events

data class ButtonDismissFeedbackClicked(val context: String) :
    MapOnlyTrackedEvent(
        "dismiss_feedback_dialog_rate_us",
        dismissParams(context)
)

/**
 * Shares its keys with ButtonNoClicked, so only the event name tells them apart.
 */
private fun dismissParams(context: String): LinkedHashMap<String, String> {
    return linkedMapOf("screen" to "dialog_rate_us").apply {
        put("context", context)
    }
}
