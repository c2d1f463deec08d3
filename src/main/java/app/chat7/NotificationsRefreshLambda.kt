/*
 * Runs one of four notification tasks for the startup view model, chosen by the action code.
 * Network calls go to the IO dispatcher, and their results or errors come back to the view model's
 * LiveData fields or logger. The last task stays subscribed to live notification events until that
 * stream ends.
 */
package app.chat7

import com.bralador.bralador.managers.server.users.models.NotificationBadgeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class NotificationsRefreshLambda(
    private val receiver: StartupViewModel,
    private val action: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form the view model and the main screen call, with a completion that is not used. */
    constructor(receiver: StartupViewModel, completion: kotlin.coroutines.Continuation<*>?, action: Int) : this(receiver, action)

    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            0 -> {
                try {
                    val service = receiver.notificationsService
                    withContext(Dispatchers.IO) {
                        service.markViewAll()
                    }
                } catch (e: Throwable) {
                    receiver.logger.error(receiver.tag, "Failed to mark notifications as read", e)
                }
            }
            1 -> {
                receiver.myCommunitiesRepo.updateMyCommunitiesAsync(true)
            }
            2 -> {
                try {
                    val service = receiver.notificationsService
                    val badge: NotificationBadgeResponse = withContext(Dispatchers.IO) {
                        service.getNotificationsBadges()
                    }
                    // Both fields are set only after the fetch succeeds; on failure they keep
                    // their previous values.
                    receiver.resultLive.value = badge.unreadPersonalRoomsCount
                    receiver.flagsLive.value = badge.unViewedNotificationCount
                } catch (e: Throwable) {
                    receiver.logger.error(receiver.tag, "Failed to refresh notifications badges", e)
                }
            }
            else -> {
                // Bridges the push subscription into a Flow. Each item is sent, an error closes
                // the flow with that cause, and completion closes it normally.
                callbackFlow {
                    val subscription = receiver.pusherManager.privateNotificationsOnSite
                        .subscribe({ trySend(it) }, { close(it) }, { close() })
                    // Disposes the subscription when the flow closes or the collector is
                    // cancelled; collect suspends until then.
                    awaitClose { subscription.dispose() }
                }.collect { event ->
                    receiver.onPusherEvent(event)
                }
            }
        }
    }
}
