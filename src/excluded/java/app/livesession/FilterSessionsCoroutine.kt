/*
 * A single suspend block whose variant selects one of four bodies, run through withContext.
 * Variant 2 is the load path: it refreshes the manager, then runs variant 0 on Dispatchers.IO to
 * load sessions and keep only ongoing ones. It stores the result in manager.lock and sets
 * isLoaded, then runs variant 1 on Main. Any other variant only refreshes.
 */
package app.livesession

import app.chat6.ChatRoomRepository
import app.chat6.EventCollector
import com.bralador.bralador.network.response.SessionGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loaders.SessionsLoader
import org.joda.time.DateTime
import pusher.PusherChannels
import timeutils.DateUtils2

class FilterSessionsCoroutine(
    private val manager: LiveSessionsManager,
    // Selects which of the four bodies below this instance runs
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (variant) {
            0 -> {
                val list = withContext(manager.dispatcher, SessionsLoader(true, manager, null, 2))
                // Keeps a group only while DateUtils2.isOngoing holds for its start date and
                // lengthInMinutes.
                val currentSessions = (list as Iterable<*>).filter { item ->
                    val group = item as SessionGroup
                    val dt = DateTime(group.date)
                    val nt = DateUtils2.isOngoing(dt, group.lengthInMinutes)
                    nt
                }
                currentSessions
            }

            1 -> {
                (manager._eventBus as PusherChannels).resetLiveData.register(manager.lifecycleObserver)
                (manager.chatRepository as ChatRoomRepository).eventFlow.collect(EventCollector(manager, 7))
                Unit
            }

            2 -> {
                manager.refresh(true)
                val sessionList = withContext(Dispatchers.IO, FilterSessionsCoroutine(manager, 0)) as List<*>
                manager.lock.update(sessionList)
                // Set only after lock holds the filtered list, so isLoaded never signals an empty
                // or stale state.
                manager.isLoaded = true

                withContext(Dispatchers.Main, FilterSessionsCoroutine(manager, 1))
                Unit
            }

            else -> {
                manager.refresh(true)
                Unit
            }
        }
    }
}
