package app.analytics.events

data class PrivateChatAcceptClicked(
    val otherUserId: String,
    val otherUserRole: String
) : PrivateChatEventBase(
    "btn_accept_conv_scr_private_chat",
    acceptParams(otherUserId, otherUserRole)
)

private fun acceptParams(otherUserId: String, otherUserRole: String): LinkedHashMap<String, String> {
    /**
     * screen is inserted first, so it leads the ordered map ahead of the other user's id and role.
     */
    return linkedMapOf("screen" to "private_chat").apply {
        putAll(
            mapOf(
                "other_user_id" to otherUserId,
                "other_user_role" to otherUserRole
            )
        )
    }
}
