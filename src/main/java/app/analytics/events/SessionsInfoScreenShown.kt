package app.analytics.events

data class SessionsInfoScreenShown(
    val sessionName: String,
    val sessionId: String
) : ScreenMapEvent(
    "scr_session_info",
    sessionInfoParams(sessionName, sessionId)
)

private fun sessionInfoParams(sessionName: String, sessionId: String):
        LinkedHashMap<String, String> {
    /**
     * The map order is screen, session_name, then session_id.
     */
    return linkedMapOf("screen" to "session_info").apply {
        putAll(
            mapOf(
                "session_name" to sessionName,
                "session_id" to sessionId,
            )
        )
    }
}
