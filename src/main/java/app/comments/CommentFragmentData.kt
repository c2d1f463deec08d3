/*
 * Parcelable bundle of a post's comments, the comment to scroll to, and post details, which
 * CommentsViewModel reads.
 */
package app.comments

import android.os.Parcelable
import com.bralador.bralador.network.response.CommentsInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentFragmentData(
    val commentsInfo: CommentsInfo,
    val scrollToCommentId: String?,
    val postId: String?,
    val postTitle: String?
) : Parcelable
