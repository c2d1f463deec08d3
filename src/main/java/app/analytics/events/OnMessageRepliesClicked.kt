package app.analytics.events

/**
 * Records a replies click on a community feed message; the map holds the screen, the message id
 * and isMine converted to the text true or false.
 */
data class OnMessageRepliesClicked(val messageId: String, val isMine: Boolean) : CommunityFeedBaseEvent(
    NAME,
    with(linkedMapOf("screen" to "community_feed")) {
        put(MessageId, messageId)
        put("is_mine", isMine.toString())
        this
    }
) {
    companion object {
        private const val NAME = "btn_replies_scr_comm_feed"
        private const val MessageId = "message_id"
    }
}
