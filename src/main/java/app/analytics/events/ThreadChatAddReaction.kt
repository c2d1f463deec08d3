package app.analytics.events

data class ThreadChatAddReaction(val reactionType: String,
                                 val communityName: String,
                                 val communityId: String,
                                 val isMember: Boolean) : ThreadChatEventBase(
    "btn_reaction_add_scr_thread_chat",
    threadReactionParams(reactionType, communityName, communityId, isMember),
    0
)

private fun threadReactionParams(
    reactionType: String, communityName: String,
    communityId: String, isMember: Boolean
): LinkedHashMap<String, String> {
    return linkedMapOf(
        "screen" to "thread_chat"
    ).apply {
        put("reaction_type", reactionType)
        // This key is inserted before community_name, so the map's order differs from the
        // constructor's argument order.
        put("community_id", communityId)
        put("community_name", communityName)
        put("is_member", isMember.toString())
    }
}
