package app.chat6

import app.coroutines.StateMachineCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import server.ServerManagerImpl

class SettingsObserver(private val handler: NotificationHandler, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant != 0) {
            if (variant != 1) {
                val flow = (handler.serverManager as ServerManagerImpl).eventFlow
                flow.collect(SettingsObserverStep(handler, 2))
            } else {
                val flow = (handler.serverManager as ServerManagerImpl).sharedEvents
                flow.collect(SettingsObserverStep(handler, 1))
            }
        } else {
            val flow = (handler.serverManager as ServerManagerImpl).stateUpdates.filterNotNull()
            val collector = StateMachineCollector(SettingsObserverStep(handler, 0), 16)
            flow.collect(collector)
        }
    }
}
