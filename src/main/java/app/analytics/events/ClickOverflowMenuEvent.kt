/*
 * Describes opening the overflow menu on the session info screen, passing ScreenMapEvent the name
 * and an ordered map of screen, session name and session id.
 */
package app.analytics.events

data class ClickOverflowMenuEvent(val sessionName: String, val sessionId: String) : ScreenMapEvent(
    NAME,
    with(
        linkedMapOf(
            "screen" to "session_info",
        )
    ) {
        put(SessionName, sessionName)
        put(SessionId, sessionId)
        this
    }
) {
    // Logs show the name without the Event suffix.
    override fun toString(): String = "ClickOverflowMenu(sessionName=$sessionName, sessionId=$sessionId)"

    companion object {
        private const val NAME = "btn_menu_scr_session_info"
        private const val SessionName = "session_name"
        private const val SessionId = "session_id"
    }
}
