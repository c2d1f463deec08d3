/*
 * Records a tap on a message author's avatar in the community feed, with the message id and
 * ownership flag.
 */
package app.analytics.events

data class OnMessageCreatorAvatarClicked(
    val messageId: String,
    val isMine: Boolean,
) : CommunityFeedBaseEvent(
    "tapped_avatar_scr_comm_feed",
    linkedMapOf(
        "screen" to "community_feed",
    ).apply {
        this["message_id"] = messageId
        /**
         * The Boolean becomes the text "true" or "false".
         */
        this["is_mine"] = isMine.toString()
    }
) {

    override fun toString(): String {
        return "OnMessageCreatorAvatarClicked(messageId=$messageId, isMine=$isMine)"
    }
}
