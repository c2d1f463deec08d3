package app.chat6

import com.bralador.bralador.activities.MainNavActivity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class SettingsObserver(private val handler: NotificationHandler, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant != 0) {
            if (variant != 1) {
                val flow = handler.pusherManager.privateNotificationsOnSite.asFlow()
                flow.collect(NotificationCollector(handler, 2))
            } else {
                val flow = handler.pusherManager.newConversationMessageArrived.asFlow()
                flow.collect(NotificationCollector(handler, 1))
            }
        } else {
            val flow = handler.pusherManager.incomingMessageRequests.toObservable().asFlow().distinctUntilChanged()
            // Connection requests that arrive while the main screen is not in the foreground are dropped.
            flow.filter { MainNavActivity.isForeground }.collect(NotificationCollector(handler, 0))
        }
    }
}

/** The PusherManager streams are RxJava ones: each collection subscribes and disposes on cancel. */
private fun <T : Any> ObservableSource<T>.asFlow(): Flow<T> = callbackFlow {
    val subscription = Observable.wrap(this@asFlow).subscribe({ trySend(it) }, { close(it) }, { close() })
    awaitClose { subscription.dispose() }
}
