/*
 * Runs one room operation on ChatRoomRepository, chosen by kind. Kind 0 clears the room from the
 * presence store, 1 suspends until the rooms store's callback delivers the room, 2 returns
 * participation info, and any other kind marks participation remotely. The return type is Any?, so
 * callers must cast the result.
 */
package app.chat6

import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ParticipationLoader(
    private val kind: Int,
    private val repository: ChatRoomRepository,
    private val roomId: String,
) {
    suspend fun run(): Any? = when (kind) {
        0 -> clearRoomUi()
        1 -> awaitRoom()
        2 -> loadParticipation()
        else -> markParticipation()
    }

    private suspend fun clearRoomUi() {
        repository.presenceStore.clearRoom(roomId)
    }

    private suspend fun awaitRoom(): Any? {
        // Bridges the callback-based room lookup into a suspending call
        return suspendCoroutine { continuation ->
            repository.chatRoomsStore.getRoom(roomId) { room -> continuation.resume(room) }
        }
    }

    private suspend fun loadParticipation(): ParticipationInfo {
        // A cached entry for this room returns at once, with no network call.
        repository.rateLimiter[roomId]?.let { return it }
        val info = repository.remoteSource
            .getParticipationInfo(listOf(roomId))[0]
        repository.rateLimiter.put(roomId, info)
        return info
    }

    private suspend fun markParticipation(): Any? {
        // Only the response's success flag is returned, not its body.
        return repository.remoteSource.markParticipation(roomId).isSuccessful
    }
}
