package app.analytics.events

/**
 * Records removing a reaction from a community feed message; CommunityFeedBaseEvent gets the name
 * and an ordered map of screen, reaction type and message id.
 */
data class OnRemoveMessageReaction(val reactionType: String, val messageId: String) : CommunityFeedBaseEvent(
    NAME,
    with(
        linkedMapOf(
            "screen" to "community_feed"
        )
    ) {
        put(ReactionType, reactionType)
        put(MessageId, messageId)
        this
    }
) {
    companion object {
        private const val NAME = "btn_reaction_remove_scr_comm_feed"
        private const val ReactionType = "reaction_type"
        private const val MessageId = "message_id"
    }
}
