/*
 * Returns the sessions the user mentors. The cached value in manager.sessionsMentored is served
 * unless forceRefresh is true or the cache is null or empty. Otherwise the sessions are fetched
 * from sessionApi, each room is subscribed and processed, and the fetched list is written back to
 * the flow.
 */
package app.livesession

import app.chat7.SuspendTaskRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import pusher.PusherChannels

class SyncZenneNiaCoroutine(
    private val forceRefresh: Boolean,
    private val manager: LiveSessionsManager
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val sessions = manager.sessionsMentored
        if (!forceRefresh) {
            // Serve the cached sessions unless a refresh is forced
            val list = sessions.first() as List<*>?
            if (list != null && !list.isEmpty()) {
                return list
            }
        }
        val sessionList = manager.sessionApi.fetchMyZenneNia()
        for (sessionGroup in sessionList.sessions) {
            val isPub = sessionGroup.isPublic
            val rid = sessionGroup.roomId
            val pC = manager._eventBus as PusherChannels
            pC.subscribeCommunity(rid, isPub)
            val s = sessionGroup.roomId
            // Rooms are handled one after another. If any step throws, sessions.value is not
            // updated and the old cache stays in place.
            withContext(Dispatchers.IO, SuspendTaskRunner(manager, s, null, 24))
        }
        sessions.value = sessionList.sessions
        return sessionList.sessions
    }
}
