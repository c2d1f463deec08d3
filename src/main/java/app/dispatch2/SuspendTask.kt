package app.dispatch2

import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatMessageQuery
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.utils.refreshMessageCache
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The thread screen's suspend blocks, selected by [kind]:
 * 2 fetches message [second] from the server (service [first]) into store [third] and returns it;
 * 14 loads the replies of root message [third] for query [second] into screen [first].
 */
class SuspendTask<T>(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> T {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): T {
        return when (kind) {
            2 -> (third as StoreManager).refreshMessageCache(second as String, first as ChatService) as T
            14 -> {
                val activity = first as ChatThreadActivity
                val query = second as ChatMessageQuery
                // Only one page is asked for at a time; the replies-loaded handler clears the flag,
                // and a failure clears it here before the error handler sees it.
                activity.requestingMessages = true
                try {
                    activity.chatRoomViewModel.loadReplies(third as String, query)
                } catch (e: Exception) {
                    activity.requestingMessages = false
                    throw e
                }
                Unit as T
            }
            else -> throw IllegalArgumentException("No suspend task of kind $kind")
        }
    }
}
