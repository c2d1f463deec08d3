/*
 * Builds the community-feed event for adding a reaction, naming the message and whether it is the
 * user's own.
 */
package app.analytics.events

data class OnAddMessageReaction(
    val reactionType: String,
    val messageId: String,
    val isMine: Boolean
) : CommunityFeedBaseEvent(
    "btn_reaction_add_scr_comm_feed",
    linkedMapOf<String, String>().apply {
        put("screen", "community_feed")
        put("reaction_type", reactionType)
        put("message_id", messageId)
        /**
         * The map stays in insertion order, so is_mine is the last entry.
         */
        put("is_mine", isMine.toString())
    }
)
