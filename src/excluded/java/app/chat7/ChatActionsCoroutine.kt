/*
 * Dispatches on caseIndex to one of eight chat actions on a ChatViewModel: refreshing and
 * returning the cached room, loading ice breakers, finding messages for the other user, loading
 * thread items, running the message list updater, approving or reporting the other user, and
 * dismissing a rating prompt. Each branch reads the view model's fields when it runs, not when the
 * object is built, so it always sees current state. Branches that return a value pass it out as
 * invoke's result, and the rest yield Unit. Any index other than 0 to 6, negative ones included,
 * falls through to the rating dismissal.
 */
package app.chat7

import app.analytics.events.DismissRatingButtonEvent
import app.chat6.ServiceCallContinuation
import app.chat6.SuspendingTask
import app.chat6.UserWatchlistRepository
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.users.models.RateDismiss
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class ChatActionsCoroutine(
    private val viewModel: ChatViewModel,
    private val caseIndex: Int,
) :
    suspend (CoroutineScope) -> Any? {

    // Runs the block selected by caseIndex.
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> refreshRoom()

        1 -> loadIceBreakers()

        2 -> findThreadMessages()

        3 -> loadThreadItems()

        4 -> execute()

        5 -> approveUser()

        6 -> reportUser()

        else -> reportRating()
    }

    /**
     * Reads the cached room only after the refresh call has returned, so the value returned comes
     * from the cache and not from the refresh call itself.
     */
    private suspend fun refreshRoom(): Any? {
        viewModel.threadRepository.refreshChatRoom(viewModel.roomId)
        return viewModel.threadsProvider.getCachedRoom(viewModel.roomId)
    }

    private suspend fun loadIceBreakers() {
        val threads: IceBreakersByRoomId? =
            viewModel.messageListUpdater.remoteSource.fetchIceBreakers(
                viewModel.roomId
            )
        // A null fetch result leaves the live data untouched, so earlier ice breakers stay
        // visible.
        if (threads != null) viewModel.threadItemsLiveData.k(threads)
    }

    private suspend fun findThreadMessages(): Any? {
        // Looks up by the other user's id even though the branch is about the room.
        val messages =
            viewModel.paginationHandler.findByRoomId(viewModel.chatRoom.otherUserId)
        return messages
    }

    private suspend fun loadThreadItems(): Any? {
        return viewModel.loadThreadItems()
    }

    private suspend fun execute(): Any? {
        return viewModel.messageListUpdater.execute(viewModel.roomId)
    }

    private suspend fun approveUser() {
        // The status is set on the shared otherUser object before the next two calls, so both of
        // them receive the already-approved user. coroutineScope then suspends until
        // ChatLoadCoroutine case 0 finishes, so this branch does not complete before that reload.
        viewModel.otherUser.setConnectionStatus("APPROVED")
        viewModel.updateChatStatus(false, viewModel.otherUser)
        viewModel.applyOtherUser(viewModel.otherUser)
        coroutineScope(ChatLoadCoroutine(viewModel, 0))
    }

    private suspend fun reportUser() {
        val uid = viewModel.otherUser.id
        // The report call runs on the IO dispatcher with the user id and selector 3. If it throws,
        // the toast below is never shown.
        withContext(
            Dispatchers.IO,
            ServiceCallContinuation(viewModel.paginationHandler as UserWatchlistRepository, uid, 3)
        )
        viewModel.threadLoader.showToast(0, viewModel.threadLoader.context.getString(R.string.user_reported))
    }

    private suspend fun reportRating() {
        val config = viewModel.pendingConfig
        // Without a pending config nothing is logged or sent. With one, the analytics event is
        // logged before the IO call, so it is recorded even if the dismissal request fails. The
        // request carries the reviewed user's id and the enum constant's name as the type.
        if (config != null) {
            viewModel.eventLogger.logEventWithProperties(DismissRatingButtonEvent)
            val dismiss = RateDismiss(config.reviewedUserId, config.type.name)
            withContext(
                Dispatchers.IO,
                SuspendingTask(viewModel.paginationHandler as UserWatchlistRepository, dismiss, 20)
            )
        }
    }
}
