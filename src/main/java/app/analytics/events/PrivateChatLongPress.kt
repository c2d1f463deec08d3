/*
 * Records a long press on a message in private chat, sending the other user's ID and role.
 */
package app.analytics.events

data class PrivateChatLongPress(
    val otherUserId: String,
    val otherUserRole: String
): PrivateChatEventBase(
    "long_press_message_scr_private_chat",
    linkedMapOf("screen" to "private_chat").apply {
        put("other_user_id", otherUserId)
        put("other_user_role", otherUserRole)
    }
)
