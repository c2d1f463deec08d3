/*
 * Logs a camera tap in a private chat, identifying the other participant.
 */
package app.analytics.events

/**
 * Both properties are copied into the map after the fixed "screen" entry.
 */
data class PrivateChatCameraClicked(
  val otherUserId: String,
  val otherUserRole: String,
) : PrivateChatEventBase(
  "btn_camera_scr_private_chat",
  linkedMapOf(
    "screen" to "private_chat",
    "other_user_id" to otherUserId,
    "other_user_role" to otherUserRole,
  )
)
