/*
 * Describes the leave click from the session info screen menu, giving ScreenMapEvent the name and
 * an ordered map of screen, session name and session id.
 */
package app.analytics.events

data class ClickLeaveGroupMenuEvent(val sessionName: String, val sessionId: String) : ScreenMapEvent(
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
    // Replaces the data class toString, so logs show ClickLeaveGroupMenu.
    override fun toString(): String = "ClickLeaveGroupMenu(sessionName=$sessionName, sessionId=$sessionId)"

    companion object {
        private const val NAME = "btn_leave_scr_session_info"

        private const val SessionName = "session_name"
        private const val SessionId = "session_id"
    }
}
