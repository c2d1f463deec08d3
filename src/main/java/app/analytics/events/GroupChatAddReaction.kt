/*
 * Describes adding a reaction in group chat as an event carrying the reaction type, community
 * details and membership.
 */
package app.analytics.events

data class GroupChatAddReaction(
    val reactionType: String,
    val communityId: String,
    val communityName: String,
    val isMember: Boolean
) : GroupChatEventBase(
    "btn_reaction_add_scr_group_chat",
    linkedMapOf("screen" to "group_chat").apply {
        put("reaction_type", reactionType)
        put("community_id", communityId)
        put("community_name", communityName)
        /**
         * Membership is sent as the text "true" or "false", because every value in this map is a
         * string.
         */
        put("is_member", isMember.toString())
    },
    0
)
