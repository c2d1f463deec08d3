/*
 * Has two branches on a ChatRoomWorkerViewModel: case 0 fetches one chat thread by id, caches it
 * and returns it, and any other index fetches link context for the current room before resolving
 * the id as a deep link.
 */
package app.chat7

import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.network.request.UrlContextType
import kotlinx.coroutines.CoroutineScope

internal class OpenChatThreadCoroutine(
    private val viewModel: ChatRoomWorkerViewModel,
    private val threadId: String?,
    private val caseIndex: Int,
) :
    suspend (CoroutineScope) -> Any? {

    // Runs the block selected by caseIndex.
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> openThread()

        else -> fetchLink()
    }

    private suspend fun openThread(): ChatThread {
        val threadId = threadId

        val thread: ChatThread =
            viewModel.deepLinkResolver.getChatThreads(listOf(threadId))[0]
        viewModel.userRepository.cacheThread(thread)
        return thread
    }

    private suspend fun fetchLink() {
        val threadId = threadId

        // chatRoom may be null, in which case a null room id is passed on.
        val str = viewModel.chatRoom?.id

        viewModel.chatRoomStore.fetchUrlContext(
            threadId,
            str,
            UrlContextType.CHAT_MESSAGE_SIMPLE_LINK
        )

        // Runs only after fetchUrlContext returns, so a failed fetch skips resolution.
        viewModel.resolveDeepLink(threadId)
    }
}
