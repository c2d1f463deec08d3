package app.analytics.events

data class ButtonDismissFeedbackClicked(val context: String) :
    MapOnlyTrackedEvent(
        eventName = "dismiss_feedback_dialog_rate_us",
        properties = dismissParams(context)
    )

/**
 * Shares its keys with ButtonNoClicked, so only the event name tells them apart.
 */
private fun dismissParams(context: String): MutableMap<String, String> {
    return mutableMapOf("screen" to "dialog_rate_us").apply {
        put("context", context)
    }
}
