package app.analytics.events

/**
on button of 'see more reactions'

 */
data class CommentReactionToUserClick(
    val commentUserId: String,
    val index: Int
) : AbstractConvsButtonEvent(
    "btn_show_reactions_scr_content_post",
    linkedMapOf(
        "screen" to "content_post"
    ).apply {
        /**
         * The user id is stored under the event name as its key. index goes out as decimal text,
         * so 3 becomes "3".
         */
        this["btn_show_reactions_scr_content_post"] = commentUserId
        this["index"] = index.toString()
    }
) {
    override fun toString(): String {
        return "CommentReactionToUserClick(commentUserId=$commentUserId, index=$index)"
    }
}
