/*
 * Describes the join-group click on the session info screen, passing ScreenMapEvent its name and
 * an ordered map of screen, session name and session id.
 */
package app.analytics.events

data class ClickJoinGroupSessionEvent(val sessionName: String, val sessionId: String) : ScreenMapEvent(
    NAME,
    with(
        linkedMapOf(
            "screen" to "session_info",
        )
    ) {
        put(SessionName, sessionName)
        put(SessionId, sessionId)
        /**
         * The with block returns its last expression, so the filled map itself becomes the
         * argument.
         */
        this
    }
) {
    override fun toString(): String = "ClickJoinGroup(sessionName=$sessionName, sessionId=$sessionId)"

    companion object {
        private const val NAME = "btn_join_group_scr_session_info"

        private const val SessionName = "session_name"
        private const val SessionId = "session_id"
    }
}
