/*
 * Describes tapping a session from the join session screen, sending JoinSessionEvent the screen,
 * then the community id, then the community name.
 */
package app.analytics.events

data class ClickSessionFromJoinSession(val communityName: String, val communityId: String) : JoinSessionEvent(
    NAME,
    with(
        linkedMapOf(
            "screen" to "join_session",
        )
    ) {
        put("community_id", communityId)
        put("community_name", communityName)

        this
    },
    0
) {
    companion object {
        private const val NAME = "btn_session_scr_join_session"
    }
}
