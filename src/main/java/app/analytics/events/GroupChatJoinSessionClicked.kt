/*
 * Builds the group-chat event for clicking join on a live session, tagged with the community and
 * membership.
 */
package app.analytics.events

data class GroupChatJoinSessionClicked(
    val communityId: String,
    val communityName: String,
    val isMember: Boolean
) : GroupChatEventBase(
    "btn_join_live_session_scr_group_chat",
    linkedMapOf<String, String>().apply {
        put("screen", "group_chat")
        put("community_name", communityName)
        put("community_id", communityId)
        /**
         * The map holds only strings, so the flag goes out as "true" or "false".
         */
        put("is_member", isMember.toString())
    },
    0
)
