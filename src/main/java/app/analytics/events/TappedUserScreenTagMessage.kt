package app.analytics.events

data class TappedUserScreenTagMessage(

    val otherUserId: String,

    val otherUserRole: String = ""

) : TagMessageBaseEvent(
    "tapped_user_scr_tag_msg",
    tagParams(otherUserId).apply { put("other_user_role", otherUserRole) },
    0)



private fun tagParams(otherUserId: String) : LinkedHashMap<String, String> {
    return linkedMapOf("screen" to "tag_msg").apply {
        put("other_user_id", otherUserId)
        // This sets the slot's position; the constructor's apply then overwrites its value with
        // the given role.
        put("other_user_role", "")
    }
}
