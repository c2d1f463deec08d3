/*
 * Records a tap on a message's media in the community feed, with media type, message id and
 * ownership flag as text.
 */
package app.analytics.events

data class OnMessageMediaClicked(
    val mediaType: String,
    val messageId: String,
    val isMine: Boolean,
) : CommunityFeedBaseEvent(
    "btn_media_scr_comm_feed",
    linkedMapOf(
        "screen" to "community_feed",
    ).apply {
        this["media_type"] = mediaType
        this["message_id"] = messageId
        this["is_mine"] = isMine.toString()
    }
) {

    override fun toString(): String {
        return "OnMessageMediaClicked(mediaType=$mediaType, messageId=$messageId, isMine=$isMine)"
    }
}
