package app.analytics.events

/**
 * Records a reply click on a community feed message, mapping the screen, the message id and isMine
 * as the string true or false.
 */
data class OnMessageReplyClicked(val messageId: String, val isMine: Boolean) : CommunityFeedBaseEvent(
    NAME,
    with(linkedMapOf("screen" to "community_feed")) {
        put(MessageId, messageId)
        put("is_mine", isMine.toString())
        this

    }
) {
    companion object {
        private const val NAME = "btn_reply_scr_comm_feed"
        private const val MessageId = "message_id"
    }
}
