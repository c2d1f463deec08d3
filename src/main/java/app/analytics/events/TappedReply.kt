/*
 * Records a reply tap in home helpers; the read-only map passed up holds only the screen.
 */
package app.analytics.events

class TappedReply : HomeHelpersEvent(
    NAME,
    mapOf("screen" to "home_helpers")
) {
    /**
     * This is a constant, so equals always holds between two TappedReply objects.
     */
    val contextScreen: String = "home_helpers"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TappedReply) return false
        return contextScreen == other.contextScreen
    }

    override fun hashCode(): Int = contextScreen.hashCode()

    override fun toString(): String = "TappedReply(contextScreen=$contextScreen)"

    companion object {
        private const val NAME = "btn_reply_scr_home_helpers"
    }
}
