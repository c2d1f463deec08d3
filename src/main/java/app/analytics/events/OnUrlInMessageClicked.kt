package app.analytics.events

data class OnUrlInMessageClicked(
    val messageId: String,
    val redirectType: String,
    val isMine: Boolean
) : CommunityFeedBaseEvent(
    "tapped_url_scr_comm_feed",
    urlParams(messageId, redirectType, isMine)
)

private fun urlParams(
    messageId: String,
    redirectType: String,
    isMine: Boolean
) = linkedMapOf("screen" to "community_feed").apply {
    put("message_id", messageId)
    put("redirect_type", redirectType)
    /**
     * Sent as "true" or "false".
     */
    put("is_mine", isMine.toString())
}
