/*
 * Defines the contract for the helpers feed. Suspend calls load the feed, send a reaction from a
 * feed item and report an item as viewed. Plain callbacks handle reactions and messages sent from
 * a thread. LiveData streams expose UI refresh signals, snackbar interaction state and the helped
 * counter.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.network.response.HelperFeed
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedViewModel

interface HelpersFeedRepo: BaseRepo {
    suspend fun getHelpersFeed(): HelperFeed
    suspend fun onReactionFromFeed(itemMessageId: String, reactionType: ReactionType)
    suspend fun reportViewed(itemId: String)
    fun onReactionFromThread(chatMessage: ChatMessage)
    fun onSendMessageFromThread(threadId: String?, isMockThread: Boolean, rootMessageId: String)
    fun getUiDataChanged(): LiveData<Boolean>
    fun getInteractionSnackBar(): LiveData<HelpersFeedViewModel.SnackBartInteractionState>
    fun getYouHelpedCounter(): LiveData<Int>
}

/**
 * Top-level and public, so other files can refer to this context value.
 */
const val HELPERS_FEED_CONTEXT = "HELPER_FEED"
private const val HELPERS_FEED_RESPONSE_ID = "HELPER_FEED_RESPONSE_ID"
