/*
 * Builds the thread-chat event for removing a reaction, carrying the reaction type and the
 * community's id, name and membership.
 */
package app.analytics.events

data class ThreadChatRemoveReaction(
    val reactionType: String,
    val communityId: String,
    val communityName: String,
    val isMember: Boolean
) : ThreadChatEventBase(
    "btn_reaction_remove_scr_thread_chat",
    linkedMapOf<String, String>().apply {
        put("screen", "thread_chat")
        put("reaction_type", reactionType)
        put("community_id", communityId)
        put("community_name", communityName)
        /**
         * isMember is written as "true" or "false" because every map value is a string.
         */
        put("is_member", isMember.toString())
    },
    0
)
