/*
 * Builds the private-chat event for removing a reaction, identifying the other user by id and
 * role.
 */
package app.analytics.events

data class PrivateChatRemoveReaction(
    val reactionType: String,
    val otherUserId: String,
    val otherUserRole: String
) : PrivateChatEventBase(
    "btn_reaction_remove_scr_private_chat",
    linkedMapOf<String, String>().apply {
        put("screen", "private_chat")
        put("reaction_type", reactionType)
        put("other_user_id", otherUserId)
        /**
         * The role is passed through as given, with no check or mapping.
         */
        put("other_user_role", otherUserRole)
    }
)
