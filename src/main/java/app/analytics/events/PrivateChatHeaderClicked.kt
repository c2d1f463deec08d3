/*
 * Logs a tap on the private-chat header, with the other participant's id and role.
 */
package app.analytics.events

/**
 * Both fields are passed through unchanged as string values.
 */
data class PrivateChatHeaderClicked(
  val otherUserId: String,
  val otherUserRole: String,
) : PrivateChatEventBase(
  "tapped_header_scr_private_chat",
  linkedMapOf(
    "screen" to "private_chat",
    "other_user_id" to otherUserId,
    "other_user_role" to otherUserRole,
  )
)
