/*
 * Describes tapping a card on the home helpers screen, with no per-instance data. Since
 * contextScreen is fixed, any two instances compare equal and share one hash.
 */
package app.analytics.events

class TappedCardHelpersClick : HomeHelpersEvent(
    "tapped_card_helpers_scr_home_helpers",
    mapOf("screen" to "home_helpers")
) {
    val contextScreen = "home_helpers"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TappedCardHelpersClick) {
            return false
        }
        if (contextScreen != other.contextScreen) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = contextScreen.hashCode()

    override fun toString(): String = "TappedFeed(contextScreen=$contextScreen)"
}
