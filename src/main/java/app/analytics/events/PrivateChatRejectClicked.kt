/*
 * Records rejecting a conversation in private chat, sending the other user's ID and role with the
 * screen name.
 */
package app.analytics.events

data class PrivateChatRejectClicked(
    val otherUserId: String,
    val otherUserRole: String,
): PrivateChatEventBase(
    "btn_reject_conv_scr_private_chat",
    linkedMapOf("screen" to "private_chat").apply {
        put("other_user_id", otherUserId)
        put("other_user_role", otherUserRole)
    }
)
