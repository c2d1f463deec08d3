/*
 * Loads the helpers feed from the store and turns it into one typed list: an optional intro card,
 * the message cards and an optional closing card. That list is published through mediatorItems,
 * while resultData reports ready or error. Click handlers call openItem and reactToItem; opening a
 * thread posts a DeepLinkNavigate on events and logs analytics. feedData is assigned only by
 * loadFeed, so openItem must not run before loadFeed completes.
 */
package app.helpers.feed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsManager
import analytics.EventSink
import app.analytics.events.ShowFullThreadClick
import app.deeplink.ThreadChatDestination
import app.chat6.ChatActionCoroutine
import app.chat6.HelperFeedStore
import app.chat7.ErrorResult
import app.chat7.NullErrorType
import app.chat7.ReadyState
import app.chat7.ScopedViewModel
import app.deeplink.Marker
import app.feature.SingleLiveEvent
import app.lifecycle.ObserverAdapter
import logging.LogFacade
import util.date.DateFormatter
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.network.response.HelperFeed
import ms.DispatchLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.room.q0_2

class HelpersFeedViewModelImpl(
    val repository: HelperFeedStore,
    val eventHandler: Marker,
    val eventBus: EventSink,
    val userProvider: LogFacade,
    val threadMapper: DateFormatter,
) : ScopedViewModel(), HelpersFeedViewModel {

    val tag = "HelpersFeedViewModelImpl"

    val mediatorItems = MediatorLiveData<List<HelpersFeedItemTyped>?>()
    val headerLiveData = repository.unreadCount

    val events = SingleLiveEvent<DeepLinkNavigate>()
    val navigationEvents = SingleLiveEvent<DeepLinkNavigate>()
    val lastItemLiveData = repository.pendingRequests
    /**
     * Starts at RecyclerView.NO_POSITION, which is -1.
     */
    val selectedPosition = MutableLiveData<Int>(RecyclerView.NO_POSITION)

    /**
     * Reading this before loadFeed assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var feedData: HelperFeed
    /**
     * Set to true by openThread; nothing in this class resets it.
     */
    var isPendingReaction = false

    init {
        // Besides the values loadFeed writes, mediatorItems also follows the store's isEnabled
        // LiveData.
        mediatorItems.addSource(repository.isEnabled, ObserverAdapter(DispatchLambda(this, 24), 13))
    }

    suspend fun loadFeed() {
        // Only the store call runs on Dispatchers.IO. The LiveData .value writes below run after
        // resuming in the caller's context, which must be the main thread.
        val showMsgAsRead = withContext(Dispatchers.IO) {
            repository.getHelpersFeed(true)
        }

        feedData = showMsgAsRead
        // A null items list maps to null and adds no message cards. Ids, author and reactions come
        // from each entry's message; title, room, body, context and reply count come from the
        // entry itself.
        val items = feedData
            .items
            ?.map { item ->
                item.message.run {
                    HelpersFeedItemUI(
                        id = item.id,
                        userId = userId,
                        threadId = threadId,
                        messageId = messageId,
                        image = user?.image,
                        name = user?.displayName ?: "",
                        title = item.title,
                        roomName = item.roomTitle,
                        body = item.body,
                        date = createdAt,
                        userContext = item.userContext,
                        replyCount = item.replyCount,
                        message = message,
                        hasLoveReaction = myReactions.contains(ReactionType.HEART.reactionName),
                        hasHelpfulReaction = myReactions.contains(ReactionType.LIGHT_BULB.reactionName),
                        hasBeenThereReaction = myReactions.contains(ReactionType.BEEN_THERE.reactionName)
                    )
                }
            }

        // The order is fixed: intro, then message cards, then the closing card. For example, an
        // intro, 3 items and a last item give 5 entries.
        val list = mutableListOf<HelpersFeedItemTyped>()
        feedData.featureDescription?.let {
            list.add(HelpersFeedIntroUI(title = it.title, message = it.body))
        }
        items?.let {
            list.addAll(items)
        }
        feedData.lastItemInfo?.let {
            list.add(HelpersFeedLastItemUI(title = it.title, message = it.body, mainAction = it.mainAction, secondaryAction = it.secondaryAction))
        }

        // If there is no description, no items and no last item, the result is an error and
        // mediatorItems keeps its previous value.
        if (list.isEmpty()) {
            resultData.value = ErrorResult(NullErrorType())
        } else {
            resultData.value = ReadyState
            mediatorItems.value = list
        }
    }

    /**
     * Posts a thread navigation event tagged with source HELPER_FEED and the item's messageId,
     * then logs ShowFullThreadClick. threadPath may be null when only the thread id is known.
     */
    fun openThread(threadPath: ChatThread?, thrdId: String, item: HelpersFeedItemUI) {
        isPendingReaction = true

        val dl = DeepLinkNavigate(
            ThreadChatDestination(
                threadPath,
                thrdId,
                messageId = item.messageId,
                source = "HELPER_FEED"
            )
        )
        events.value = dl
        (eventBus as AnalyticsManager).logEventWithProperties(ShowFullThreadClick())
    }

    fun openItem(item: HelpersFeedItemUI) {
        // An item with a threadId opens by id alone. Otherwise the thread is built from the feed
        // message whose messageId matches the item's.
        if (item.threadId != null) {
            openThread(null, item.threadId, item)
        } else {
            val message = feedData
                .items
                ?.find { it.message.messageId == item.messageId }
                ?.message

            // If no message matches, no event is posted.
            if (message != null) {
                val sflags = ChatThreadActivity.DEFAULT_FLAGS
                val thread = q0_2.l(message, threadMapper)
                val trdTitle = thread.id
                openThread(thread, trdTitle, item)
            }
        }
    }

    fun reactToItem(
        item: HelpersFeedItemUI,
        pos: Int,
        reaction: ReactionType
    ) {
        // Runs in viewModelScope, so the coroutine is cancelled when the view model is cleared.
        // Both the exception handler and the block receive the position.
        viewModelScope.launch(HelpersFeedReactionExceptionHandler(this, pos), block = ChatActionCoroutine(this, pos, reaction, null))
    }
}
