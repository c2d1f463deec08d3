package app.analytics.events

data class OnSayHiTapped(
    val messageId: String,
    val isPinned: Boolean,
    val isMine: Boolean
) : CommunityFeedBaseEvent(
    "tapped_say_hi_scr_comm_feed",
    sayHiParams(messageId, isPinned, isMine)
)

private fun sayHiParams(
    messageId: String,
    isPinned: Boolean,
    isMine: Boolean
) = linkedMapOf("screen" to "community_feed").apply {
    put("message_id", messageId)
    /**
     * Both flags are sent as the strings "true" or "false".
     */
    put("is_pinned", isPinned.toString())
    put("is_mine", isMine.toString())
}
