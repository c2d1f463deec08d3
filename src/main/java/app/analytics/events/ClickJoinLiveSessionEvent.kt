/*
 * Describes the join-live click on the session info screen; the parent gets the event name and a
 * linked map that keeps screen, session name and session id in order.
 */
package app.analytics.events

data class ClickJoinLiveSessionEvent(val sessionName: String, val sessionId: String) : ScreenMapEvent(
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
    // The printed label drops the Event suffix of the class name.
    override fun toString(): String = "ClickJoinLiveSession(sessionName=$sessionName, sessionId=$sessionId)"

    companion object {
        private const val NAME = "btn_join_live_scr_session_info"
        private const val SessionName = "session_name"
        private const val SessionId = "session_id"
    }
}
