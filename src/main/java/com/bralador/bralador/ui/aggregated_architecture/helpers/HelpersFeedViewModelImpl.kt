/*
 * Builds the helpers feed screen: it turns the feed loaded from the repository into a list of
 * cards and handles taps, reactions, views and scrolling on them. Each true value from the
 * repository's UI-changed signal reloads the feed, stores it in feedData and republishes feedUi
 * and the layout state. The click and reaction handlers read feedData and feedUi, so they depend
 * on a load having finished. Navigation requests and errors go out as single-shot events, and
 * scrollingIndex records the visible card so that scroll analytics fire only when it changes.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.HelpersFeed
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.network.response.HelperFeed
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class HelpersFeedViewModelImpl(
    private val helpersFeedRepo: HelpersFeedRepo,
    private val deepLinkUtils: DeepLinkUtils,
    private val analyticsManager: AnalyticsManager,
    private val logger: Logger,
    private val dateManager: DateManager
) : BaseViewModel(), HelpersFeedViewModel {

    private val logTag = "HelpersFeedViewModelImpl"
    /**
     * Assigned by buildFeedData on each reload; isOnIntroCard checks isInitialized before reading
     * it.
     */
    private lateinit var feedData: HelperFeed
    override val feedUi: MediatorLiveData<List<HelpersFeedBaseUi>> = MediatorLiveData()
    override val youHelpedCounter: LiveData<Int> = helpersFeedRepo.getYouHelpedCounter()
    override val navigation = SingleLiveEvent<HelpersFeedViewModel.NavigationTarget>()
    override val errorToast = SingleLiveEvent<Throwable>()
    override val interactionSnackBar = helpersFeedRepo.getInteractionSnackBar()
    override var navigateToThread = false
    /**
     * Adapter position of the card last reported by onItemScrolled, seeded with INIT_POSITION.
     */
    override val scrollingIndex: MutableLiveData<Int> = MutableLiveData(INIT_POSITION)

    init {
        // MediatorLiveData observes this source only while feedUi has active observers, and false
        // emissions are ignored.
        feedUi.addSource(helpersFeedRepo.getUiDataChanged()) { shouldRefresh ->
            viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
                logger.e(logTag, "Failed to get helpers feed", exception)
            }) {
                if (shouldRefresh) {
                    buildFeedData()
                    // Re-posts the current index unchanged so its observers are notified again
                    // once the card list has been rebuilt.
                    scrollingIndex.postValue(scrollingIndex.value)
                }
            }
        }
    }

    private suspend fun buildFeedData() {
        feedData = helpersFeedRepo.getHelpersFeed()
        val uiData = aggregateUiData(feedData)
        // An empty list, meaning no intro, no items and no last card, switches the layout to the
        // data error state and leaves feedUi holding its previous list.
        if (uiData.isNotEmpty()) {
            _layoutState.value = BaseViewModel.LayoutState.Success
            feedUi.value = uiData
        } else {
            _layoutState.value =
                BaseViewModel.LayoutState.Error(BaseViewModel.ErrorType.DATA())
        }
    }

    /**
     * Cards are ordered with the optional intro first, then one card per feed item, then the
     * optional last card, and a null feed yields an empty list. For example, a feed with a
     * description, three items and lastItemInfo gives five cards, with the items at positions 1 to
     * 3.
     */
    private fun aggregateUiData(helperFeed: HelperFeed?): List<HelpersFeedBaseUi> {
        val resultList = mutableListOf<HelpersFeedBaseUi>()

        val items =
            helperFeed?.items?.map { item ->
                val userImage = item.message.user?.image
                // A message without a user gets an empty display name rather than null.
                val userFirstName = item.message.user?.getDisplayName() ?: ""

                // Each reaction flag is true when the message's own reactions list contains that
                // reaction's name.
                HelpersFeedItemUI(
                    id = item.id,
                    userId = item.message.userId,
                    threadId = item.message.threadId,
                    messageId = item.message.id,
                    image = userImage,
                    name = userFirstName,
                    title = item.title,
                    roomName = item.roomTitle,
                    body = item.body,
                    date = item.message.createdAt,
                    userContext = item.userContext,
                    replyCount = item.replyCount,
                    message = item.message.message,
                    hasLoveReaction = item.message.myReactions.contains(ReactionType.HEART.reactionName),
                    hasHelpfulReaction = item.message.myReactions.contains(ReactionType.LIGHT_BULB.reactionName),
                    hasBeenThereReaction = item.message.myReactions.contains(ReactionType.BEEN_THERE.reactionName)
                )
            }

        helperFeed?.featureDescription?.let {
            resultList.add(HelpersFeedIntroUI(it.title, it.body))
        }

        items?.let { resultList.addAll(it) }

        helperFeed?.lastItemInfo?.let {
            resultList.add(
                HelpersFeedLastItemUI(
                    it.title,
                    it.body,
                    it.mainAction,
                    it.secondaryAction
                )
            )
        }
        return resultList
    }

    /**
     * Index 0 is the intro card only when the feed has a featureDescription, so all three
     * conditions must hold.
     */
    override val isOnIntroCard: Boolean get() {
        return scrollingIndex.value == 0 && ::feedData.isInitialized && feedData.featureDescription != null
    }

    override fun onItemContentClick(itemData: HelpersFeedItemUI, position: Int) {
        analyticsManager.sendAnalyticsEvent(HelpersFeed.TappedFeed("home_helpers"))
        onActionNavigateToThread(itemData)
    }

    /**
     * Runs in a coroutine so that any exception is logged and surfaced through errorToast.
     */
    override fun onItemActionClick(itemData: HelpersFeedItemUI, position: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to make action", exception)
            errorToast.value = exception
        }) {
            analyticsManager.sendAnalyticsEvent(HelpersFeed.TappedReply("home_helpers"))
            onActionNavigateToThread(itemData)
        }
    }

    /**
     * With a threadId, it opens the existing thread. Without one, it finds the original message in
     * feedData by messageId and opens a mock thread built from it. If no item matches, nothing is
     * emitted.
     */
    private fun onActionNavigateToThread(itemData: HelpersFeedItemUI) {
        if (itemData.threadId != null) {
            navigateToThread(null, itemData.threadId, itemData)
        } else {
            // No thread yet: open a mock thread built from the feed message
            feedData.items?.firstOrNull { it.message.id == itemData.messageId }?.message?.let {
                val mockChatThread = ChatThreadActivity.createMockChatThread(it, dateManager)
                navigateToThread(mockChatThread, mockChatThread.id, itemData)
            }
        }
    }

    private fun navigateToThread(chatThread: ChatThread?, threadId: String, itemData: HelpersFeedItemUI) {
        // The flag is set before the navigation event is emitted, so it is already true when
        // observers react.
        navigateToThread = true
        navigation.value =
            HelpersFeedViewModel.NavigationTarget.DeepLinkNavigate(
                DeepLinkUtils.DeepLink.ThreadChat(
                    chatThread = chatThread,
                    threadId = threadId,
                    messageId = itemData.messageId,
                )
            )
        analyticsManager.sendAnalyticsEvent(HelpersFeed.ShowFullThread("home_helpers"))
    }

    override fun onItemReactionClick(itemData: HelpersFeedItemUI, position: Int, reactionType: ReactionType) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to make reaction for position = $position", exception)
            errorToast.value = exception
        }) {
            // Positions holding the intro or last card are not HelpersFeedItemUI, so the coroutine
            // returns without contacting the repository.
            val itemToMark = feedUi.value?.get(position) as? HelpersFeedItemUI ?: return@launch
            val newStateList = feedUi.value!!.toMutableList()
            // The toggle is applied locally before the repository call. For example, HEART on an
            // item with hasLoveReaction false puts a copy with true at the same position and
            // re-emits feedUi. NONE leaves the list unchanged but is still passed to the
            // repository.
            when (reactionType) {
                ReactionType.NONE -> null
                ReactionType.HEART -> itemToMark.copy(hasLoveReaction = !itemToMark.hasLoveReaction)
                ReactionType.LIGHT_BULB -> itemToMark.copy(hasHelpfulReaction = !itemToMark.hasHelpfulReaction)
                ReactionType.BEEN_THERE -> itemToMark.copy(hasBeenThereReaction = !itemToMark.hasBeenThereReaction)
            }?.apply {
                newStateList[position] = this
                feedUi.value = newStateList
            }

            // The copy shares the same messageId, so using the pre-toggle item here is equivalent.
            helpersFeedRepo.onReactionFromFeed(itemToMark.messageId, reactionType)
        }
    }

    override fun onItemViewed(itemData: HelpersFeedItemUI) {
        logger.d(logTag, "reporting helper feed item viewed. Id: ${itemData.id}")
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to mark feed as viewed", exception)
            errorToast.value = exception
        }) {
            // Reports the feed item id, not the message id.
            helpersFeedRepo.reportViewed(itemData.id)
        }
    }

    override fun onItemScrolled(itemData: HelpersFeedBaseUi, position: Int) {
        // A repeated callback at the same position sends no event. Because postValue applies later
        // on the main thread, a second call made before it lands still sees the old index.
        if (scrollingIndex.value == null || position != scrollingIndex.value) {
            scrollingIndex.postValue(position)

            when (itemData.type) {
                HelpersFeedAdapter.ItemType.INTRO -> analyticsManager.sendAnalyticsEvent(HelpersFeed.ViewIntroCard("home_helpers"))
                // The reported position is the adapter position, so it counts the intro card when
                // one is present.
                HelpersFeedAdapter.ItemType.ITEM -> analyticsManager.sendAnalyticsEvent(HelpersFeed.ViewItemCard("home_helpers", position))
                HelpersFeedAdapter.ItemType.LAST -> analyticsManager.sendAnalyticsEvent(HelpersFeed.ViewLastCard("home_helpers"))
            }
        }
    }

    override fun onLastItemPrimaryActionClick(data: HelpersFeedLastItemUI, position: Int) {
        // Navigation is emitted only when the main action has a deep link, and the parsed result
        // is forced non-null. The analytics event is sent either way.
        data.mainAction.deepLink?.let {
            navigation.value = HelpersFeedViewModel.NavigationTarget.DeepLinkNavigate(
                deepLinkUtils.from(it)!!
            )
        }
        analyticsManager.sendAnalyticsEvent(HelpersFeed.TappedLastCardPrimary("home_helpers"))
    }

    override fun onLastItemSecondaryActionClick(data: HelpersFeedLastItemUI, position: Int) {
        // Both the secondary action and its deep link are optional, and the analytics event is
        // sent even when neither exists.
        data.secondaryAction?.deepLink?.let {
            navigation.value = HelpersFeedViewModel.NavigationTarget.DeepLinkNavigate(
                deepLinkUtils.from(it)!!
            )
        }
        analyticsManager.sendAnalyticsEvent(HelpersFeed.TappedLastCardSecondary("home_helpers"))
    }
}
