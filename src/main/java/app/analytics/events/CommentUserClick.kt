/*
 * Records a tap on a commenter's user entry in a content post as an analytics event with a fixed
 * name, screen "content_post" and the five constructor values as parameters. Equality, hashing and
 * the text form cover the same five fields.
 */
package app.analytics.events

class CommentUserClick(
    val postId: String,
    val index: Int,
    val postTitle: String,
    val commentUserId: String,
    val userName: String
)  : AbstractConvsButtonEvent(
    "btn_comment_user_scr_content_post",
    linkedMapOf("screen" to "content_post")
        .apply {
            put("post_id", postId)
            put("post_title", postTitle)
            put("comment_user_id", commentUserId)
            put("user_name", userName)
            /**
             * The map is inferred as String to String from its first pair, so index goes in as
             * decimal text, e.g. 3 as "3". linkedMapOf keeps this insertion order.
             */
            put("index", index.toString())
        }
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CommentUserClick) {
            return false
        }
        if (postId != other.postId) {
            return false
        }
        if (postTitle != other.postTitle) {
            return false
        }
        if (commentUserId != other.commentUserId) {
            return false
        }
        if (userName != other.userName) {
            return false
        }
        return index == other.index
    }

    override fun hashCode(): Int {
        var result = postId.hashCode()
        result = result * 31 + postTitle.hashCode()
        result = result * 31 + commentUserId.hashCode()
        result = result * 31 + userName.hashCode()
        return result * 31 + index.hashCode()
    }

    override fun toString(): String =
        "ContentPostCommentUserClicked(postId=$postId, postTitle=$postTitle, userId=$commentUserId, userName=$userName, index=$index)"
}
