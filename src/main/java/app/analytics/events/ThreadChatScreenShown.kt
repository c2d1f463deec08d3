/*
 * Builds the thread-chat screen-view event, carrying the community's id and name and whether the
 * user is a member.
 */
package app.analytics.events

/**
 * The constructor takes the name before the id, but the map writes community_id first.
 */
data class ThreadChatScreenShown(
    val communityName: String,
    val communityId: String,
    val isMember: Boolean
) : ThreadChatEventBase(
    "scr_thread_chat",
    linkedMapOf<String, String>().apply {
        put("screen", "thread_chat")
        put("community_id", communityId)
        put("community_name", communityName)
        put("is_member", isMember.toString())
    },
    0
)
