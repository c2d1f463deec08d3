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
         * index goes out as decimal text, so 3 becomes "3".
         */
        this["comment_user_id"] = commentUserId
        this["index"] = index.toString()
    }
) {
    override fun toString(): String {
        return "CommentReactionToUserClick(commentUserId=$commentUserId, index=$index)"
    }
}
