package app.comments

import com.bralador.bralador.managers.server.chat.models.ReactionCountByType
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.network.response.LeanUser

/**
 * Clicks on a comment row: the comments adapter hands them to the screen's view model.
 */
interface CommentActionListener {
    fun onReactionClicked(commentId: String, reactionType: ReactionType, index: Int)
    fun onUserClicked(user: LeanUser?, index: Int)
    fun onAllReactionClicked(commentId: String, reactionsCountByType: ReactionCountByType?, index: Int)
}
