/*
 * Builds the group-chat event for removing a reaction, carrying the reaction type and the
 * community's id, name and membership.
 */
package app.analytics.events

data class GroupChatRemoveReaction(
    val reactionType: String,
    val communityId: String,
    val communityName: String,
    val isMember: Boolean
) : GroupChatEventBase(
    "btn_reaction_remove_scr_group_chat",
    linkedMapOf<String, String>().apply {
        put("screen", "group_chat")
        put("reaction_type", reactionType)
        put("community_id", communityId)
        put("community_name", communityName)
        /**
         * The Boolean becomes "true" or "false" to fit the string-only map.
         */
        put("is_member", isMember.toString())
    },
    0
)
