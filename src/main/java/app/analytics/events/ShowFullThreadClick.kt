/*
 * Describes showing a full thread on the home helpers screen, with no parameters beyond the
 * screen. contextScreen is a constant, so any two instances are equal and hash alike.
 */
package app.analytics.events

class ShowFullThreadClick : HomeHelpersEvent(
    "show_full_thread_scr_home_helpers",
    mapOf("screen" to "home_helpers")
) {
    val contextScreen = "home_helpers"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShowFullThreadClick) {
            return false
        }
        if (contextScreen != other.contextScreen) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = contextScreen.hashCode()

    override fun toString(): String = "ShowFullThread(contextScreen=$contextScreen)"
}
