/*
 * Display state for one comment. The two clicked flags are mutable so CommentsViewModel can flip
 * them in place after a reaction request returns.
 */
package app.comments

import com.bralador.bralador.managers.server.chat.models.ReactionCountByType
import com.bralador.bralador.network.response.LeanUser

data class CommentUiData(
    val body: String,
    val id: String,
    val reactionsCountByType: ReactionCountByType?,
    var isHeartClicked: Boolean,
    var isHelpfulClicked: Boolean,
    val title: String?,
    val user: LeanUser?,
    val showReactions: Boolean
)
