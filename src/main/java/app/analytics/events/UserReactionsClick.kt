/*
 * Describes choosing a user on the reactions screen, sent with the selected user id and a context
 * fixed to "content_post". Because context never varies, equality and hash in effect depend only
 * on selectedUserId.
 */
package app.analytics.events

class UserReactionsClick(
    val selectedUserId: String
) : AbstractReactionsEvent(
    "btn_user_scr_reactions",
    linkedMapOf("screen" to "reactions")
        .apply {
            put("selected_user_id", selectedUserId)
            put("context", "content_post")
        }
) {
    // Matches the "context" value put into the map, and appears in equals, hashCode and toString.
    val context = "content_post"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserReactionsClick) {
            return false
        }
        if (selectedUserId != other.selectedUserId) {
            return false
        }
        if (context != other.context) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = selectedUserId.hashCode() * 31
        return context.hashCode() + result
    }

    override fun toString(): String = "UserReactionClicked(userId=$selectedUserId, context=$context)"
}
