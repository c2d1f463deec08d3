/*
 * Consumes one of the pusher manager's channels, chosen by variant, until it ends: rate-us data
 * becomes a RateUsEvent on pendingActions, and each in-app notification with content becomes
 * NotificationUiData shown through PersonalUpdateNotifier.
 */
package app.chat6

import com.bralador.bralador.network.response.RateUsData
import com.bralador.bralador.network.response.ShowInAppNotificationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class InAppPopupCollector(private val handler: NotificationHandler, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any nonzero variant reads the rate-us channel; only 0 reads in-app notifications.
        if (variant != 0) {
            val shared = handler.pusherManager.rateUsChannel
            shared.consumeEach { element ->
                val notification = element as RateUsData?
                handler.pendingActions.value = RateUsEvent(notification)
            }
        } else {
            val shared = handler.pusherManager.inAppNotificationChannel
            shared.consumeEach { notification ->
                // Notifications without content are skipped
                val item = notification.notification ?: return@consumeEach
                val notificationData = NotificationUiData(
                    item.title,
                    item.subtitle ?: "",
                    item.deeplink,
                    item.imageUrl,
                )
                // Each notice gets its own coroutine on the handler's scope, so the loop keeps
                // consuming while it runs; failures go to NotificationErrorHandler with id 0.
                handler.scope.launch(
                    NotificationErrorHandler(handler, 0),
                    block = PersonalUpdateNotifier(notificationData, handler)
                )
            }
        }
    }
}
