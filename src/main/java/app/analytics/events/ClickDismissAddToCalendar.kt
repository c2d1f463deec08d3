/*
 * Session-info dismiss event that sends the session name and id with screen "session_info".
 */
package app.analytics.events

public data class ClickDismissAddToCalendar(
	val sessionName: String,
	val sessionId: String,
) : ScreenMapEvent(
    "btn_dismiss_book_scr_session_info",
    linkedMapOf("screen" to "session_info",
		"session_name" to sessionName, "session_id" to sessionId))
