/*
 * Logs a tap on a link inside a private-chat message, along with where it redirects.
 */
package app.analytics.events

/**
 * The linkedMapOf keeps the key order shown below.
 */
data class PrivateChatClickLink(
  val redirectType: String,
  val url: String,
  val otherUserId: String,
  val otherUserRole: String,
) : PrivateChatEventBase(
  "btn_msg_link_scr_private_chat",
  linkedMapOf(
    "screen" to "private_chat",
    "redirect_type" to redirectType,
    "url" to url,
    "other_user_id" to otherUserId,
    "other_user_role" to otherUserRole,
  )
)
