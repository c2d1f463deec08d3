/*
 * Describes a tap on the enter-group button of the session info screen, with the session name and
 * id as parameters next to screen "session_info". Equality and hash use both fields.
 */
package app.analytics.events

class EnterGroupClick(val sessionName: String, val sessionId: String)
    : ScreenMapEvent(
    "btn_enter_group_scr_session_info",
    linkedMapOf("screen" to "session_info")
        .apply {
            put("session_name", sessionName)
            put("session_id", sessionId)
        }
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EnterGroupClick) {
            return false
        }
        if (sessionName != other.sessionName) {
            return false
        }
        if (sessionId != other.sessionId) {
            return false
        }
        return true
    }

    // Gives sessionName's hash times 31 plus sessionId's hash, so equal events hash alike.
    override fun hashCode(): Int {
        val result = sessionName.hashCode() * 31
        return sessionId.hashCode() + result
    }

    override fun toString(): String = "ClickEnterGroup(sessionName=$sessionName, sessionId=$sessionId)"
}
