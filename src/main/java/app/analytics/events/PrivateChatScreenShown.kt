/*
 * Builds the private-chat screen-view event, identifying the other participant by id and role.
 */
package app.analytics.events

data class PrivateChatScreenShown(
    val otherUserId: String,
    val otherUserRole: String
) : PrivateChatEventBase(
    "scr_private_chat",
    linkedMapOf<String, String>().apply {
        put("screen", "private_chat")
        put("other_user_id", otherUserId)
        put("other_user_role", otherUserRole)
    }
)
