/*
 * Records a tapped link in group chat, with redirect type, URL, community details and the user's
 * membership.
 */
package app.analytics.events

data class GroupChatClickLink(
    val redirectType: String,
    val url: String,
    val communityName: String,
    val communityId: String,
    val isMember: Boolean
) : GroupChatEventBase(
    "btn_msg_link_scr_group_chat",
    linkedMapOf("screen" to "group_chat").apply {
        /**
         * These entries follow the screen key in the order they are put, since linkedMapOf keeps
         * insertion order.
         */
        put("redirect_type", redirectType)
        put("url", url)
        put("community_id", communityId)
        put("community_name", communityName)
        put("is_member", isMember.toString())
    },
    0
)
