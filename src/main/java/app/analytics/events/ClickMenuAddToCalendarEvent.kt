/*
 * Describes the add-to-calendar menu click on the session info screen; ScreenMapEvent receives its
 * name plus screen, session name and session id in insertion order.
 */
package app.analytics.events

data class ClickMenuAddToCalendarEvent(val sessionName: String, val sessionId: String) : ScreenMapEvent(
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
    // The printed label omits the Event suffix.
    override fun toString(): String = "ClickMenuAddToCalendar(sessionName=$sessionName, sessionId=$sessionId)"

    companion object {
        private const val NAME = "btn_menu_book_session_scr_session_info"
        private const val SessionName = "session_name"
        private const val SessionId = "session_id"
    }
}
