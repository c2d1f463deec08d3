/*
 * Records a tap on an announcement from the home screen, with a context attribute.
 */
package app.analytics.events

data class TappedAnnouncementFromHome(
    val context: String,
) : HomeEvent(
    mutableMapOf(
        "screen" to "home",
    ).apply {
        /**
         * This superclass takes the map before the event name.
         */
        this["context"] = context
    },
    "btn_announcement_scr_home",
    0
) {

    override fun toString(): String {
        return "TappedAnnouncementFromHome(context=$context)"
    }
}
