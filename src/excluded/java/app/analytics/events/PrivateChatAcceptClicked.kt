package app.analytics.events

data class PrivateChatAcceptClicked(
    val otherUserId: String,
    val otherUserRole: String
) : PrivateChatEventBase(
    eventName = "btn_accept_conv_scr_private_chat",
    properties = acceptParams(otherUserId, otherUserRole)
)

private fun acceptParams(otherUserId: String, otherUserRole: String): MutableMap<String, String> {
    return mutableMapOf("screen" to "private_chat").apply {
        // Adding through putAll keeps "screen" as the first key, followed by the other user's id
        // and role.
        putAll(
            mapOf(
                "other_user_id" to otherUserId,
                "other_user_role" to otherUserRole
            )
        )
    }
}
