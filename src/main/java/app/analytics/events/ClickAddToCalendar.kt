/*
 * Records a tap to book a session from the session info screen, passing session name and id as
 * attributes in insertion order.
 */
package app.analytics.events

data class ClickAddToCalendar(
    val sessionName: String,
    val sessionId: String,
) : ScreenMapEvent(
    "btn_book_session_scr_session_info",
    linkedMapOf(
        "screen" to "session_info",
    ).apply {
        put("session_name", sessionName)
        put("session_id", sessionId)
    }
) {
    override fun toString(): String {
        return "ClickAddToCalendar(sessionName=$sessionName, sessionId=$sessionId)"
    }
}
