/*
 * In mode 0 a cached thread for the room is returned at once; otherwise the API is asked for that
 * one room, and its first result is cached and then returned.
 */
package app.feature

import app.chat2.ChatManager
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import app.chat.query.ChatThreadApi

class ChatThreadLoader(
    private val mode: Int,
    private val source: ChatThreadApi,
    private val roomId: String,
    private val repository: ChatManager
) {

    suspend fun load(): ChatThread? {
        // Mode 0 looks in the local cache before fetching.
        if (mode == 0) {
            repository.getCachedThread(roomId)?.let { return it }
        }
        return source.getChatThreads(listOf(roomId))[0].also {
            repository.cacheThread(it)
        }
    }
}
