/*
 * Records a tap on the last card's primary button in home helpers; the event carries no data
 * beyond the fixed screen.
 */
package app.analytics.events

class TappedLastCardPrimary : HomeHelpersEvent(
    NAME,
    mapOf("screen" to "home_helpers")
) {
    /**
     * This is a constant, so equals and hashCode treat every instance as equal.
     */
    val contextScreen: String = "home_helpers"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TappedLastCardPrimary) return false
        return contextScreen == other.contextScreen
    }

    override fun hashCode(): Int = contextScreen.hashCode()

    override fun toString(): String = "TappedLastCardPrimary(contextScreen=$contextScreen)"

    companion object {
        private const val NAME = "btn_last_card_primary_scr_home_helpers"
    }
}
