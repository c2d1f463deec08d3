/*
 * Drives a horizontal row of suggested connections on the home page. One repository LiveData for
 * the HOME_PAGE feed feeds two paths: its status is mirrored into the inherited layout state,
 * while successful payloads become the list of UI items and the title. Clicks and view reports
 * call the repository and analytics, and navigation targets and failures go out as one-shot
 * events. Each coroutine runs in viewModelScope with a handler that logs the exception and posts
 * it to errorToast.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.horizontal

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.feed.Suggestion
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.repositories.model.SuggestionFeed
import com.bralador.bralador.utils.Resource
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.Status
import com.bralador.bralador.utils.filter
import com.bralador.bralador.utils.filterNull
import androidx.lifecycle.map
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SuggestedConnectionsHorizontalViewModelImpl(
    private val socialRepo: SocialFeedRepo,
    private val analyticsManager: AnalyticsManager,
    internal val logger: Logger
) : BaseViewModel(), SuggestedConnectionsHorizontalViewModel {

    internal val logTag = "SuggestedConnectionsHorizontalViewModelImpl"

    /**
     * The feed is requested once, when the view model is constructed, and every derived LiveData
     * below observes this same source.
     */
    private val feedLiveData: LiveData<Resource<SuggestionFeed>> =
        socialRepo.getSocialFeed(SuggestionsServerModel.Type.HOME_PAGE)

    /**
     * Passed through the project's filter helpers to SUCCESS emissions and then to their data with
     * nulls removed, so suggestions and title only react to loaded data.
     */
    private val feedSuccessNonNull: LiveData<SuggestionFeed> =
        feedLiveData.filter { it.status == Status.SUCCESS }.map { it.data }.filterNull()

    /**
     * Suggestions whose interactionState is COMPLETED are dropped before wrapping, so a feed of
     * three suggestions with one completed yields two UI items.
     */
    override val suggestions: LiveData<List<SuggestedConnectionsHorizontalViewModel.SuggestionUI>> =
        feedSuccessNonNull
            .map { it.suggestions.filter { it.interactionState != Suggestion.InteractionState.COMPLETED } }
            .map { it.map { SuggestedConnectionsHorizontalViewModel.SuggestionUI(it) } }

    override val title: LiveData<String> = feedSuccessNonNull.map { it.title }

    override val navigation = SingleLiveEvent<SuggestedConnectionsHorizontalViewModel.NavigationTarget>()

    override val errorToast = SingleLiveEvent<Throwable>()

    init {
        // Each feed emission sets the layout state from its status; any other status leaves the
        // current layout state unchanged.
        _layoutState.addSource(feedLiveData) {
            when (it.status) {
                Status.SUCCESS -> _layoutState.value = BaseViewModel.LayoutState.Success
                Status.ERROR -> _layoutState.value =
                    BaseViewModel.LayoutState.Error(BaseViewModel.ErrorType.DATA())
                Status.LOADING -> _layoutState.value = BaseViewModel.LayoutState.Loading
                else -> Unit
            }
        }
    }

    override fun onContentClick(
        itemData: SuggestedConnectionsHorizontalViewModel.SuggestionUI,
        position: Int
    ) {
        // The profile target uses the suggestion's userId and is set before either analytics event
        // is sent.
        navigation.value = SuggestedConnectionsHorizontalViewModel.NavigationTarget.UserProfile(itemData.suggestion.userId)

        analyticsManager.sendAttributionEvent(AnalyticsAttributionEventType.AttributionEvents.AttrTapSocialHome)
        analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedSocialCardFromHomeScreen(position))
    }

    override fun onActionClick(
        data: SuggestedConnectionsHorizontalViewModel.SuggestionUI,
        position: Int
    ) {
        // An exception from makeInteraction or from the analytics call reaches this handler, so it
        // is logged and shown as an error toast instead of propagating.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to make action", exception)
            errorToast.value = exception
        }) {
            val suggestionId = data.suggestion.suggestionId
            val suggestionActionType = data.suggestion.callToAction.type
            val link = socialRepo.makeInteraction(
                suggestionId,
                suggestionActionType,
                SuggestionsServerModel.Type.HOME_PAGE
            )

            // When makeInteraction returns null no chat room is opened, but the action analytics
            // event is still sent; if makeInteraction throws, neither happens.
            link?.let {
                navigation.value = SuggestedConnectionsHorizontalViewModel.NavigationTarget.ChatRoom(it)
            }
            analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedSocialActionBtnFromHomeScreen(position))
        }
    }

    override fun onReactionClick(
        data: SuggestedConnectionsHorizontalViewModel.SuggestionUI,
        position: Int,
        reactionType: ReactionType
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to make reaction", exception)
            errorToast.value = exception
        }) {
            // Analytics is sent before the reaction request, so the tap is recorded even when
            // onReaction then fails.
            analyticsManager.sendAnalyticsEvent(
                HomeTabScreen.TappedSocialReactionFromHomeScreen(
                    position,
                    reactionType.getAnalyticsName(reactionType)
                )
            )
            socialRepo.onReaction(
                data.suggestion.suggestionId,
                reactionType,
                SuggestionsServerModel.Type.HOME_PAGE
            )
        }
    }

    override fun onItemViewed(itemData: SuggestedConnectionsHorizontalViewModel.SuggestionUI) {
        logger.d(logTag, "reporting suggestions item viewed. SuggestionId: ${itemData.suggestion.suggestionId}")

        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to make action", exception)
            errorToast.value = exception
        }) {
            // The swipe analytics event is sent only after reportViewed returns without throwing.
            socialRepo.reportViewed(itemData.suggestion.suggestionId)
            analyticsManager.sendAnalyticsEvent(AnalyticsEventType.SocialFeed.SwipeUsersHomeGallery)
        }
    }
}
