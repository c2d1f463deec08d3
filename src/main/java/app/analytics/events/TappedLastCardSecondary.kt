/*
 * Records a tap on the last card's secondary button in home helpers, with only the fixed screen as
 * its parameter.
 */
package app.analytics.events

class TappedLastCardSecondary : HomeHelpersEvent(
    NAME,
    mapOf("screen" to "home_helpers")
) {
    /**
     * The value is the same for every instance, making all instances equal and giving them one
     * shared hash.
     */
    val contextScreen: String = "home_helpers"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TappedLastCardSecondary) return false
        return contextScreen == other.contextScreen
    }

    override fun hashCode(): Int = contextScreen.hashCode()

    override fun toString(): String = "TappedLastCardSecondary(contextScreen=$contextScreen)"

    companion object {
        private const val NAME = "btn_last_card_secondary_scr_home_helpers"
    }
}
