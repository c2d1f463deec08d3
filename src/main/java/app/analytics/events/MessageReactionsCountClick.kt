/*
 * Describes a tap on a message's reaction count in the community feed, carrying the message id and
 * whether the message is the user's own. Equality and hash cover both.
 */
package app.analytics.events

class MessageReactionsCountClick(val messageId: String, val isMine : Boolean) : CommunityFeedBaseEvent(
    "btn_reactions_scr_comm_feed",
    linkedMapOf("screen" to "community_feed")
        .apply {
            put("message_id", messageId)
            /**
             * Stored as "true" or "false", since the map holds strings.
             */
            put("is_mine", isMine.toString())
        }
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageReactionsCountClick) {
            return false
        }
        if (messageId != other.messageId) {
            return false
        }
        return isMine == other.isMine
    }

    override fun hashCode(): Int {
        val result = messageId.hashCode() * 31
        return isMine.hashCode() + result
    }

    override fun toString(): String = "OnMessageReactionsCountViewClicked(messageId=$messageId, isMine=$isMine)"
}
