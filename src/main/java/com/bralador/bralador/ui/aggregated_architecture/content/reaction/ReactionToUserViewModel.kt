/*
 * Contract for the screen listing who reacted to a comment. requestCommentReaction loads the
 * users, reported through reactionFlow as Loading, Success or Error. onItemClick leads to a
 * Navigation event, own or other profile, sent on navigationChannel.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.reaction

import com.bralador.bralador.managers.analytics.base.v2.events.AllReactionScreen
import com.bralador.bralador.managers.server.chat.models.ReactionUser
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

interface ReactionToUserViewModel {
    fun onItemClick(reactionUser: ReactionUser)
    fun requestCommentReaction(commentId: String)
    fun sendAnalyticEvent(event: AllReactionScreen)
    fun isMyProfile(profileId: String): Boolean

    /**
     * A Channel, so each navigation event is received once.
     */
    val navigationChannel: Channel<Navigation>

    sealed class Navigation {
        object NavigateToMyProfile : Navigation()
        data class NavigateToOtherProfile(val userId: String) : Navigation()
    }

    /**
     * A StateFlow always holds a current state for new collectors.
     */
    val reactionFlow: StateFlow<CommentReactionState>

    sealed class CommentReactionState {
        data class Success(val reactionUser: List<ReactionUser>) : CommentReactionState()
        data class Error(val error: Throwable) : CommentReactionState()
        object Loading : CommentReactionState()
    }
}
