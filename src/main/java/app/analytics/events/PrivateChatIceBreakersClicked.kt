/*
 * Records choosing an ice breaker in private chat; the map holds the screen, the ice breaker ID
 * and the other user's ID and role.
 */
package app.analytics.events

data class PrivateChatIceBreakersClicked(
    val iceBreakerId: String,
    val otherUserId: String,
    val otherUserRole: String,
) : PrivateChatEventBase(
    "btn_icebreaker_scr_private_chat",
    linkedMapOf("screen" to "private_chat").apply {
        put("ice_breaker_id", iceBreakerId)
        put("other_user_id", otherUserId)
        put("other_user_role", otherUserRole)
    }
)
