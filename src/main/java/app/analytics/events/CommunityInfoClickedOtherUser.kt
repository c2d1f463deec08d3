/*
 * Records a tap on another user in community info, sending that user's ID and role along with the
 * screen name.
 */
package app.analytics.events

data class CommunityInfoClickedOtherUser(
    val otherUserId: String,
    val otherUserRole: String
): TagMessageBaseEvent(
    "tapped_user_comm_info",
    linkedMapOf("screen" to "scr_comm_info").apply {
        put("other_user_id", otherUserId)
        put("other_user_role", otherUserRole)
    },
    0
)
