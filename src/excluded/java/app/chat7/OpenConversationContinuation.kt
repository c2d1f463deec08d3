/*
 * Opens the conversation: runs a watchlist step on the IO dispatcher and waits for it, then starts
 * a repository task without waiting, logs an analytics event and navigates to the conversations
 * tab.
 */
package app.chat7

import app.analytics.events.BlockOtherProfileButton
import chatdata.PaginationHandlerImpl
import app.chat6.UserWatchlistRepository
import chatstorage.ChatRepositoryImpl
import chatstorage.ChatRepositoryTask
import com.bralador.bralador.activities.MainNavActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import chat.destinations.NavigateEvent

internal suspend fun ChatViewModel.openConversation() {
    withContext(
        Dispatchers.IO,
        UserWatchlistRepository(paginationHandler as PaginationHandlerImpl, chatRoom.otherUserId, chatRoom.id, null, 0)
    )
    // Like the pagination handler cast above, this cast throws ClassCastException if the object is
    // another implementation.
    val repository = chatRepository as ChatRepositoryImpl
    repository.launch(block = ChatRepositoryTask(repository, roomId, null, 0))
    eventLogger.logEventWithProperties(BlockOtherProfileButton)
    actionEvents.post(NavigateEvent(MainNavActivity.MainTab.CONVERSATIONS))
}
