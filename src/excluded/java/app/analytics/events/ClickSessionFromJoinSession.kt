package app.analytics.events

data class ClickSessionFromJoinSession(val communityName: String, val communityId: String) : JoinSessionEvent(
    NAME,
    with(
        mutableMapOf(
            "screen" to "join_session",
        )
    ) {
        /**
         * Community identifiers, not session ones, are recorded; key order does not affect map
         * equality.
         */
        put("community_id", communityId)
        put("community_name", communityName)

        this
    },
) {
    companion object {
        private const val NAME = "btn_session_scr_join_session"
    }
}
