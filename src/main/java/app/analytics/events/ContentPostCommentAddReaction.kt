/*
 * Content-post comment reaction event whose parameters carry the post, the comment's user as
 * comment_user_id, the reaction and the index as a string.
 */
package app.analytics.events

public data class ContentPostCommentAddReaction private constructor(
	val postId: String,
	val postTitle: String,
	val userId: String,
	val reactionType: String,
	val index: Int,
) : AbstractConvsButtonEvent(
    "btn_reaction_add_scr_content_post",
    linkedMapOf("screen" to "content_post",
		"post_id" to postId, "post_title" to postTitle, "comment_user_id" to userId, "reaction" to reactionType,
		"index" to index.toString())) {
	/**
	 * Takes index second and moves it to last for the private constructor.
	 */
	public constructor(postId: String, index: Int, postTitle: String, userId: String, reactionType: String) :
		this(postId, postTitle, userId, reactionType, index)
}
