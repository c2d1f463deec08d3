package app.chat7

import app.parcelable.UploadingChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.viewModels.ChatThreadViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend blocks selected by [kind]; [first] and [second] hold the values each block works on.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTaskRunner(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form the screens build: the completion is not kept. */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, kind)

    /**
     * receiver is the launching scope; kind 0 does not read it.
     */
    override suspend fun invoke(receiver: CoroutineScope) {
        when (kind) {
            0 -> {
                val request = first as UploadingChatMessage
                val viewModel = second as ChatThreadViewModelImpl
                // The reply is posted with its media; failures reach the launching handler.
                viewModel.sendReply(ChatMessageWithExtrasToPost.Builder(request, null, null, request.media).build())
            }
            // The other kinds wait in SuspendTaskRunnerWaitingBranches (screens not built yet).
            else -> throw IllegalStateException("SuspendTaskRunner kind $kind is not built")
        }
    }
}
