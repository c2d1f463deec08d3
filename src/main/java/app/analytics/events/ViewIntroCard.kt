/*
 * Records that the intro card in home helpers was shown, with only the fixed screen as its
 * parameter.
 */
package app.analytics.events

class ViewIntroCard : HomeHelpersEvent(
    NAME,
    mapOf("screen" to "home_helpers")
) {
    /**
     * This is a constant, so all ViewIntroCard instances compare equal and hash the same.
     */
    val contextScreen: String = "home_helpers"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewIntroCard) return false
        return contextScreen == other.contextScreen
    }

    override fun hashCode(): Int = contextScreen.hashCode()

    override fun toString(): String = "ViewIntroCard(contextScreen=$contextScreen)"

    companion object {
        private const val NAME = "show_helpers_card_intro"
    }
}
