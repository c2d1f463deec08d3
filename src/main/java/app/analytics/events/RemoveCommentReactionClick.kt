/*
 * Records removal of a reaction from a content post comment. The post, commenter, reaction type
 * and comment index go into the map next to screen "content_post", and equality, hash and text
 * form cover all five fields.
 */
package app.analytics.events

class RemoveCommentReactionClick(
    val postId: String,
    val index: Int,
    val postTitle: String,
    val commentUserId: String,
    val reactionType: String
)  : AbstractConvsButtonEvent(
    "btn_reaction_remove_scr_content_post",
    linkedMapOf("screen" to "content_post")
        .apply {
            put("post_id", postId)
            put("post_title", postTitle)
            put("comment_user_id", commentUserId)
            /**
             * reactionType is sent under the key "reaction", not under its own name.
             */
            put("reaction", reactionType)
            /**
             * Goes in as decimal text because the map is String to String, e.g. 0 becomes "0".
             */
            put("index", index.toString())
        }
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RemoveCommentReactionClick) {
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
        if (reactionType != other.reactionType) {
            return false
        }
        return index == other.index
    }

    override fun hashCode(): Int {
        var result = postId.hashCode()
        result = result * 31 + postTitle.hashCode()
        result = result * 31 + commentUserId.hashCode()
        result = result * 31 + reactionType.hashCode()
        return result * 31 + index.hashCode()
    }

    override fun toString(): String =
        "ContentPostCommentRemoveReaction(postId=$postId, postTitle=$postTitle, userId=$commentUserId, reactionType=$reactionType, index=$index)"
}
