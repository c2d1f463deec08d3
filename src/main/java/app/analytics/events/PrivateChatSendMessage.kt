/*
 * Builds the private-chat send-message event, identifying the recipient by id and role for the
 * analytics payload.
 */
package app.analytics.events

data class PrivateChatSendMessage(
    val otherUserId: String,
    val otherUserRole: String
) : PrivateChatEventBase(
    "btn_send_message_scr_private_chat",
    linkedMapOf<String, String>().apply {
        put("screen", "private_chat")
        put("other_user_id", otherUserId)
        put("other_user_role", otherUserRole)
    }
)
