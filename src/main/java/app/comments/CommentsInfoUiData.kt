/*
 * Title and comment list that CommentsViewModel publishes and CommentsEventHandler renders.
 */
package app.comments

data class CommentsInfoUiData(
    val title: String,
    val comments: List<CommentUiData>
)
