package startup

import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.viewModels.BaseChatViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A screen's first load once its views are in place; [kind] 8 is the thread screen: the thread
 * is fetched again so its follow state and reply count are current, then stored and the menu
 * rebuilt. A local (mock) thread is not on the server yet and is left as is.
 */
class StartupTask(
    private val target: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> {
                val activity = target as ChatThreadActivity
                val viewModel = activity.chatViewModel as BaseChatViewModelImpl
                val thread = viewModel.chatThread ?: return
                if (thread.isMock) return
                val fresh = activity.apiProvider.chatThreadService.getChatThreadsAsync(listOf(thread.id)).firstOrNull()
                    ?: return
                thread.isFollowing = fresh.isFollowing
                thread.replyCount = fresh.replyCount
                activity.messageHelper.addThread(thread)
                activity.invalidateOptionsMenu()
            }
            else -> throw IllegalArgumentException("No startup task of kind $kind")
        }
    }
}
