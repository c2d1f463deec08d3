/*
 * Records joining a live session from thread chat, sending the community name and ID, with
 * membership given as "true" or "false".
 */
package app.analytics.events

data class ThreadChatJoinSessionClicked(
    val communityId: String,
    val communityName: String,
    val isMember: Boolean,
) : ThreadChatEventBase(
    "btn_join_live_session_scr_thread_chat",
    linkedMapOf("screen" to "thread_chat").apply {
        put("community_name", communityName)
        put("community_id", communityId)
        put("is_member", isMember.toString())
    },
    0
)
