/*
 * Keeps one cached copy of the helpers feed and patches it in place as the user replies or reacts,
 * so the UI sees changes without a refetch. getHelpersFeed loads the feed through the service on a
 * miss and stores it under a single fixed key. The thread callbacks and onReactionFromFeed find
 * items in that cached object by message id, update their reply, thread or reaction fields, and
 * recompute the helped counter. Results reach the UI through three LiveData streams: the counter,
 * a change flag and a one-shot snackbar event. reportViewed sends each item's viewed mark once,
 * and onCleared drops both the cache and that record.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.HelpersFeed
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody
import com.bralador.bralador.network.response.HelperFeed
import com.bralador.bralador.network.response.HelpersFeedInteractedRequest
import com.bralador.bralador.network.response.Item
import com.bralador.bralador.network.service.HelpersFeedService
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedViewModel
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.TimedCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HelpersFeedRepoRepoImpl(
    private val helpersFeedService: HelpersFeedService,
    private val chatService: ChatService,
    private val sharedPrefsUtils: SharedPrefsUtils,
    private val analyticsManager: AnalyticsManager,
    private val logger: Logger,
) : HelpersFeedRepo {

    /**
     * Every method reads and writes the one key "HELPER_FEED_RESPONSE_ID". Once the entry expires
     * or is cleared, the patch methods find nothing and make no change until getHelpersFeed fills
     * it again.
     */
    private val helpersFeedResponse = TimedCache<String, HelperFeed>(1, 60 * 60 * 1000L) // keeping it cached for 1 hour.
    /**
     * Holds the ids whose viewed mark has been sent or is still in flight. Access is synchronized
     * because reportViewed runs on IO threads.
     */
    private val reportedItems: MutableSet<String> = mutableSetOf()

    private val logTag = this::class.java.simpleName

    /**
     * Writers update these holders with postValue because they may run on Dispatchers.IO rather
     * than the main thread.
     */
    private val youHelpedCounter: MutableLiveData<Int> = MutableLiveData(0)
    private val uiDataChanged: MutableLiveData<Boolean> = MutableLiveData(true)
    private val interactionSnackBar: SingleLiveEvent<HelpersFeedViewModel.SnackBartInteractionState> =
        SingleLiveEvent()

    override fun getYouHelpedCounter(): LiveData<Int> = youHelpedCounter
    override fun getUiDataChanged(): LiveData<Boolean> = uiDataChanged
    override fun getInteractionSnackBar(): LiveData<HelpersFeedViewModel.SnackBartInteractionState> = interactionSnackBar

    /**
     * A cache hit returns the stored object and posts nothing. A miss fetches with
     * includeNonReplyMessages sent as the string "true", caches the result, flags the UI and
     * recomputes the counter.
     */
    override suspend fun getHelpersFeed(): HelperFeed {
        return withContext(Dispatchers.IO) {
            helpersFeedResponse.get("HELPER_FEED_RESPONSE_ID") ?: run {

                val helpersFeed = helpersFeedService.getHelpersFeed(includeNonReplyMessages = true.toString()).helperFeed

                helpersFeedResponse.put("HELPER_FEED_RESPONSE_ID", helpersFeed)
                uiDataChanged.postValue(true)
                calculateHelpedCounter()

                helpersFeed
            }
        }
    }

    /**
     * Marks the matching root message as replied. A mock thread also receives the given threadId
     * and isThreadRoot, and only that case posts uiDataChanged; a plain reply updates just the
     * counter.
     */
    override fun onSendMessageFromThread(
        threadId: String?,
        isMockThread: Boolean,
        rootMessageId: String
    ) {
        helpersFeedResponse.get("HELPER_FEED_RESPONSE_ID")?.items?.let { itemsList ->
            itemsList.firstOrNull {
                it.message.id == rootMessageId
            }?.also {
                it.didReply = true
                if (isMockThread) {
                    it.message.threadId = threadId
                    it.message.isThreadRoot = true
                    uiDataChanged.postValue(true)
                }
                calculateHelpedCounter()
            }
        }
    }

    override fun onReactionFromThread(
        chatMessage: ChatMessage
    ) {
        // The return leaves the whole function when no cached item has the reacted message's id,
        // so no counter or UI update is posted.
        helpersFeedResponse.get("HELPER_FEED_RESPONSE_ID")?.items?.let { itemsList ->
            val item = itemsList.firstOrNull { it.message.id == chatMessage.id }
                ?: return
            updateMessageWithNewReaction(chatMessage, item.message.id)
            calculateHelpedCounter()
            uiDataChanged.postValue(true)
        }
    }

    override suspend fun onReactionFromFeed(itemMessageId: String, reactionType: ReactionType) {

        withContext(Dispatchers.IO) {

            val uiItems = getHelpersFeed().items
                ?: return@withContext

            val currentItem = uiItems.find { it.message.id == itemMessageId }
                ?: return@withContext
            val body = ReactionBody(
                type = reactionType, context = "HELPER_FEED"
            )
            // true means the user already has this reaction, so the tap removes it. NONE yields
            // null, which skips the server call and leaves result null.
            val isMyReaction: Boolean? = when (reactionType) {
                ReactionType.NONE -> null
                ReactionType.HEART -> currentItem.message.myReactions.contains(ReactionType.HEART.reactionName)
                ReactionType.LIGHT_BULB -> currentItem.message.myReactions.contains(ReactionType.LIGHT_BULB.reactionName)
                ReactionType.BEEN_THERE -> currentItem.message.myReactions.contains(ReactionType.BEEN_THERE.reactionName)
            }

            // For example, if myReactions already holds HEART's reactionName, tapping HEART logs
            // RemoveReaction and calls removeReactionAsync. Tapping LIGHT_BULB on the same item
            // logs AddReaction instead.
            val result: ChatMessage? = when (isMyReaction) {
                true -> {
                    analyticsManager.sendAnalyticsEvent(
                        HelpersFeed.RemoveReaction(
                            contextScreen = "home_helpers", reactionType = reactionType.getAnalyticsName(reactionType)
                        )
                    )
                    chatService.removeReactionAsync(
                        messageId = itemMessageId, reactionBody = body
                    )
                }
                false -> {
                    analyticsManager.sendAnalyticsEvent(
                        HelpersFeed.AddReaction(
                            contextScreen = "home_helpers", reactionType = reactionType.getAnalyticsName(reactionType)
                        )
                    )
                    chatService.reactToMessageAsync(
                        messageId = itemMessageId, reactionBody = body
                    )
                }

                else -> null
            }
            // Runs before the cached item is updated, so it sees the reactions as they were before
            // this tap.
            manageHintText(currentItem)

            // The server's myReactions replaces the cached list. A null result, from NONE, leaves
            // the item unchanged.
            updateMessageWithNewReaction(result, itemMessageId)
            calculateHelpedCounter()
        }

    }

    /**
     * Replaces myReactions wholesale rather than merging. A null chatMessage returns before any
     * lookup.
     */
    private fun updateMessageWithNewReaction(chatMessage: ChatMessage?, itemMessageId: String) {
        helpersFeedResponse.get("HELPER_FEED_RESPONSE_ID")?.items?.let { itemsList ->
            if (chatMessage == null) return
            itemsList.firstOrNull {
                it.message.id == itemMessageId
            }?.message?.let {
                it.myReactions = chatMessage.myReactions
            }
        }
    }

    private fun calculateHelpedCounter() {

        val helpersFeed = helpersFeedResponse.get("HELPER_FEED_RESPONSE_ID")

        // Counts items the user reacted to or replied to. For example, three items, one with a
        // reaction and one replied, plus a previousItemsHelpedCount of 4, gives 2 + 4 = 6. With no
        // cached feed the result is 0.
        val counter = helpersFeed?.items?.count { it.message.myReactions?.isNotEmpty() == true || it.didReply } ?: 0
        youHelpedCounter.postValue(counter + (helpersFeed?.previousItemsHelpedCount ?: 0))
    }

    private fun manageHintText(currentItem: Item) {
        // The hint appears only if the preference flag is unset and the item had no reply and no
        // reaction. The flag is set before posting, so later taps skip the hint.
        if (sharedPrefsUtils.getHelpersFeedFirstReactionShown().not() &&
            currentItem.didReply.not() &&
            (currentItem.message.myReactions.size <= 0)) {
            sharedPrefsUtils.setHelpersFeedFirstReactionShown(true)
            // show the first-reaction hint
            interactionSnackBar.postValue(HelpersFeedViewModel.SnackBartInteractionState.ReactionToast)
        }
    }

    override suspend fun reportViewed(itemId: String) {
        withContext(Dispatchers.IO) {
            // Use a local set to keep track of items that have already been reported,
            // preventing duplicate reports.
            if (!synchronized(reportedItems) { reportedItems.add(itemId) }) {
                logger.w(logTag, "Already reported viewed event for: $itemId")
            } else {
                val request = HelpersFeedInteractedRequest(itemId)
                // The id is added before markViewed and removed if it throws, so a later call
                // retries.
                try {
                    helpersFeedService.markViewed(request)
                } catch (e: Throwable) {
                    synchronized(reportedItems) { reportedItems.remove(itemId) }
                    throw e
                }
            }
        }
    }

    /**
     * After this call, the next getHelpersFeed refetches from the service, and ids may be reported
     * viewed again.
     */
    override fun onCleared() {
        synchronized(reportedItems) { reportedItems.clear() }
        helpersFeedResponse.clear()
    }
}
