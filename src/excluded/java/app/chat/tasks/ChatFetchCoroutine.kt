/*
 * Picks one room-level action by kind: kinds 0, 2 and 4 pass a coded IdQueryAction to d_2.K, kind
 * 3 passes a DaoQueryAction, kind 1 deletes remotely, and other kinds fetch remotely.
 */
package app.chat.tasks

import app.chat.dao.DaoQueryAction
import app.chat.storage.IdQueryAction
import com.bumptech.glide.d_2

class ChatFetchCoroutine(val repository: ScreenRepository, val roomId: String, val kind: Int) {
    /**
     * Kinds 0 and 2 discard the call's result and return Unit, while the other kinds return it.
     */
    suspend fun execute(): Any? = when (kind) {
        0 -> { d_2.K(repository.localCache.database, IdQueryAction(roomId, 13), false, true); Unit }
        1 -> repository.remoteSource.deleteMessage(roomId)
        2 -> { d_2.K(repository.localCache.database, IdQueryAction(roomId, 12), false, true); Unit }
        3 -> repository.localCache.let { d_2.K(it.database, DaoQueryAction(roomId, it, 2), true, false) }
        4 -> d_2.K(repository.localCache.database, IdQueryAction(roomId, 11), true, false)
        else -> repository.remoteSource.getChatMessages(listOf(roomId)).firstOrNull()
    }
}
