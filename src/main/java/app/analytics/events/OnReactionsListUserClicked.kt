/*
 * Records a tap on a user in the reactions list, passing that user's ID and role.
 */
package app.analytics.events

data class OnReactionsListUserClicked(
    val otherUserId: String,
    val otherUserRole: String
): MapOnlyReactionsEvent(
    "tapped_user_scr_reactions_list",
    linkedMapOf("screen" to "reactions_list").apply {
        put("other_user_id", otherUserId)
        put("other_user_role", otherUserRole)
    }
)
