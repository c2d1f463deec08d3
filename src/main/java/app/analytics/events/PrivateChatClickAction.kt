/*
 * Logs a tap on a message action in a private chat, with its redirect type, target URL and the
 * other participant.
 */
package app.analytics.events

/**
 * This has the same fields as PrivateChatClickLink and differs only in event name.
 */
data class PrivateChatClickAction(
  val redirectType: String,
  val url: String,
  val otherUserId: String,
  val otherUserRole: String,
) : PrivateChatEventBase(
  "btn_msg_action_scr_private_chat",
  linkedMapOf(
    "screen" to "private_chat",
    "redirect_type" to redirectType,
    "url" to url,
    "other_user_id" to otherUserId,
    "other_user_role" to otherUserRole,
  )
)
