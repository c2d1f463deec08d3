/*
 * Backs a full-screen list of suggested connections. It picks one feed source by type, turns each
 * successful emission into a subtitle row followed by suggestion rows plus a title, and mirrors
 * every feed status into the layout state. Action, reaction and item-view events run repository
 * calls in viewModelScope, and any failure is logged and pushed to errorToast. Closing marks
 * reacted suggestions as completed and, for goals checkup only, removes interacted suggestions
 * from the home component.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.fullscreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.feed.Suggestion
import com.bralador.bralador.managers.server.feed.Suggestion.InteractionState
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel.Type
import com.bralador.bralador.repositories.SocialFeedRepo
import app.suggestions.SocialUserInfo
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenAdapter.VerticalSuggestionUI
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.Status
import com.bralador.bralador.utils.filter
import com.bralador.bralador.utils.filterNull
import androidx.lifecycle.map
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SuggestedConnectionsFullScreenViewModelImpl(
    private val socialRepo: SocialFeedRepo,
    private val analyticsManager: AnalyticsManager,
    private val type: Type,
    lifeChallengeId: String,
    private val goalId: String,
    private val logger: Logger
) : BaseViewModel(), SuggestedConnectionsFullScreenViewModel {

    private val logTag = "SuggestedConnectionsFullScreenViewModelImpl"

    /**
     * Any type other than POST_SUBSCRIPTION or GOALS_CHECKUP falls through to the join-group feed,
     * so lifeChallengeId is read only in that case.
     */
    private val feedLiveData = if (type == Type.POST_SUBSCRIPTION)
        socialRepo.getSocialFeed(Type.POST_SUBSCRIPTION)
    else if (type == Type.GOALS_CHECKUP)
        socialRepo.getSocialFeedForGoalsCheckupLiveData(goalId)
    else
        socialRepo.getSocialFeedForJoinGroup(lifeChallengeId)

    /**
     * Only SUCCESS emissions with non-null data pass, so loading and error emissions never reach
     * the list or title, which keep their last values.
     */
    private val feedSuccessNonNull = feedLiveData.filter { it.status == Status.SUCCESS }.map { it.data }.filterNull()

    override val suggestionsUiItems = feedSuccessNonNull.map { feed ->
        val items = feed.suggestions.map { VerticalSuggestionUI.SuggestionItem(it) }
        val subtitle = VerticalSuggestionUI.Title(feed.subtitle)
        // A LinkedHashSet keeps insertion order, so the subtitle stays first, and any item equal
        // to one already added is dropped.
        val result = mutableSetOf<VerticalSuggestionUI>()
        result.add(subtitle)
        result.addAll(items)
        return@map result.toList()
    }
    override val title = feedSuccessNonNull.map { it.title }


    override val navigation = MutableLiveData<SuggestedConnectionsFullScreenViewModel.NavigationTarget?>()
    override val errorToast = SingleLiveEvent<Throwable?>()

    init {
        // Observes the unfiltered feed so that ERROR and LOADING also drive the layout; any other
        // status leaves the layout state unchanged.
        _layoutState.addSource(feedLiveData) {
            when (it.status) {
                Status.SUCCESS -> _layoutState.value = LayoutState.Success
                Status.ERROR -> _layoutState.value = LayoutState.Error(ErrorType.DATA())
                Status.LOADING -> _layoutState.value = LayoutState.Loading
                else -> {}
            }
        }
    }

    override fun onActionClick(data: Suggestion, position: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to make action", throwable)
            errorToast.value = throwable
        }) {
            // The analytics event is sent only after makeInteraction returns; if it throws, the
            // handler logs and shows the error and no event is sent. The REACTED flag comes from
            // the suggestion as passed in, that is, its state at click time.
            socialRepo.makeInteraction(data.suggestionId, data.callToAction.type, type, goalId)
            analyticsManager.sendAnalyticsEvent(
                    AnalyticsEventType.SocialFeed.ClickConnectBtnFromFullScreen(
                            data.callToAction.text,
                            position,
                            data.interactionState == InteractionState.REACTED,
                            type.name
                    )
            )
        }
    }

    /**
     * setValue requires the main thread, and the target is emitted at once with no repository
     * call.
     */
    override fun onMainContentClick(data: Suggestion, position: Int) =
            navigation.setValue(SuggestedConnectionsFullScreenViewModel.NavigationTarget.ShowInfo(
                    SocialUserInfo(data.descriptionTitle, data.getFullName(), data.descriptionBody, data.image)
            ))

    override fun onReactionClick(data: Suggestion, position: Int, reactionType: ReactionType) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to make reaction", throwable)
            errorToast.value = throwable
        }) {
            // Unlike onActionClick, the event is sent before the repository call, so it is
            // recorded even when onReaction fails.
            analyticsManager.sendAnalyticsEvent(AnalyticsEventType.SocialFeed.ClickReactionBtnFromFullScreen(
                    reactionType.getAnalyticsName(reactionType),
                    type.name
            ))
            socialRepo.onReaction(data.suggestionId, reactionType, type, goalId)
        }
    }

    override fun onItemViewed(itemData: VerticalSuggestionUI.SuggestionItem) {
        logger.d(logTag, "reporting full screen social item viewed. content Id: ${itemData.suggestion.suggestionId}")
        // Failures here surface as an error toast, the same as failed clicks.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to make action", throwable)
            errorToast.value = throwable
        }) {
            socialRepo.reportViewed(itemData.suggestion.suggestionId)
        }
    }

    override fun onCloseClicked() {
        // Called directly rather than in a coroutine, so it runs without the exception handler
        // used by the other events.
        socialRepo.changeReactedToCompleted()
        if (type == Type.GOALS_CHECKUP) {
            socialRepo.removeInteractedSuggestionsFromHomeComponent(type, goalId)
        }
    }
}
