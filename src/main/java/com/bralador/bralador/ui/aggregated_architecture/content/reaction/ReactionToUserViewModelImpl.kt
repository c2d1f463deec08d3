/*
 * Backs the screen that lists the users who reacted to a comment. On creation it records a
 * screen-view analytics event and loads that comment's reactions. It publishes Loading, then
 * Success or Error, through a state flow. A tapped row records an analytics event and sends a
 * navigation command over a channel: to the user's own profile or to another profile. The channel
 * is closed when the view model is cleared.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.reaction

import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.AllReactionScreen
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.chat.models.ReactionUser
import com.bralador.bralador.repositories.ContentPostRepo
import reactions2.ReactionToUser
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReactionToUserViewModelImpl(
    private val contentPostRepo: ContentPostRepo,
    internal val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val userManager: UserManager,
    private val reactionToUser: ReactionToUser,
) : ReactionToUserViewModel, BaseViewModel() {

    /**
     * Starts as Loading, so collectors see that state before the first request finishes; only emit
     * writes to it afterwards.
     */
    private val _reactionFlow: MutableStateFlow<ReactionToUserViewModel.CommentReactionState> = MutableStateFlow(
        ReactionToUserViewModel.CommentReactionState.Loading
    )

    override val reactionFlow: StateFlow<ReactionToUserViewModel.CommentReactionState> = _reactionFlow.asStateFlow()
    /**
     * A plain Channel() is a rendezvous channel: send suspends inside viewModelScope until a
     * collector receives, so navigation events wait rather than being dropped.
     */
    override val navigationChannel = Channel<ReactionToUserViewModel.Navigation>()

    /**
     * Runs once per instance: the screen-view event is sent first, then the reactions for the
     * comment passed in are loaded.
     */
    init {
        sendAnalyticEvent(AllReactionScreen.ReactionToUserScreenViewed)
        requestCommentReaction(reactionToUser.commentId)
    }

    override fun requestCommentReaction(commentId: String) {
        // Any exception from the repository call, including the one thrown by !! when it returns
        // null, is logged and becomes Error instead of crashing; cancellation of viewModelScope
        // does not reach this handler.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(tag = "ReactionToUserViewModel", msg = "message = ${throwable.message}")
            emit(ReactionToUserViewModel.CommentReactionState.Error(throwable))
        }) {
            val data = contentPostRepo.getReactionsResponse(messageId = commentId)
            emit(ReactionToUserViewModel.CommentReactionState.Success(data!!.items))
        }
    }

    override fun isMyProfile(profileId : String) = userManager.currentUser.id == profileId

    override fun sendAnalyticEvent(event: AllReactionScreen) {
        analyticsManager.sendAnalyticsEvent(event)
    }

    /**
     * tryEmit on a StateFlow never suspends and always succeeds; a state equal to the current one
     * does not notify collectors.
     */
    private fun emit(state : ReactionToUserViewModel.CommentReactionState){
        _reactionFlow.tryEmit(state)
    }

    override fun onItemClick(reactionUser: ReactionUser){
        // Analytics goes first, then the destination: the current user's id maps to
        // NavigateToMyProfile with no id, and any other id goes to NavigateToOtherProfile carrying
        // it.
        viewModelScope.launch {
            sendAnalyticEvent(AllReactionScreen.UserReactionClicked(reactionUser.user.id))
            if (isMyProfile(reactionUser.user.id)) {
                navigationChannel.send(ReactionToUserViewModel.Navigation.NavigateToMyProfile)
            } else {
                navigationChannel.send(ReactionToUserViewModel.Navigation.NavigateToOtherProfile(reactionUser.user.id))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled on clear; closing the channel also ends any collector
        // iterating it.
        navigationChannel.close()
    }
}
