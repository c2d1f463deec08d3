package app.analytics.events

data class PrivateChatAddReaction(val reactionType: String,
                                   val otherUserId: String,
                                   val otherUserRole: String) : PrivateChatEventBase(
    "btn_reaction_add_scr_private_chat",
    reactionParams(reactionType, otherUserId, otherUserRole)
)

/**
 * linkedMapOf keeps the four keys in the listed order, screen first, and gives the LinkedHashMap
 * return type.
 */
private fun reactionParams(reactionType: String,
                            otherUserId: String,
                            otherUserRole: String) =
        linkedMapOf( "screen" to "private_chat",
                        "reaction_type" to reactionType,
                        "other_user_id" to otherUserId,
                        "other_user_role" to otherUserRole)
