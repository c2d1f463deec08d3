package app.analytics.events

/**
 * Position is sent as text, so 0 becomes "0" and is never dropped.
 */
data class ViewItemCard(val contextScreen: String, val position: Int) : HomeHelpersEvent(
    "show_helpers_card_thread_content",
    mapOf(
        "screen" to "home_helpers",
        "position" to position.toString()
    )
) {
    // The card is always shown on the home helpers screen.
    constructor(position: Int) : this("home_helpers", position)
}
