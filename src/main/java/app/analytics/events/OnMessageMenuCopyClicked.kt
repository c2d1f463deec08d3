/*
 * Records use of the copy action in a message's menu in the community feed, with message id and
 * ownership.
 */
package app.analytics.events

data class OnMessageMenuCopyClicked(
    val messageId: String,
    val isMine: Boolean,
) : CommunityFeedBaseEvent(
    "btn_menu_copy_scr_comm_feed",
    linkedMapOf(
        "screen" to "community_feed",
    ).apply {
        this["message_id"] = messageId
        this["is_mine"] = isMine.toString()
    }
) {

    override fun toString(): String {
        return "OnMessageMenuCopyClicked(messageId=$messageId, isMine=$isMine)"
    }
}
