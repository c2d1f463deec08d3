/*
 * Reports that the last, more-options helpers card was shown.
 */
package app.analytics.events

data class ViewLastCard(
    val contextScreen: String = "home_helpers"
) : HomeHelpersEvent(
    "show_helpers_card_more_options",
    mapOf(
        "screen" to "home_helpers",
    )
)
