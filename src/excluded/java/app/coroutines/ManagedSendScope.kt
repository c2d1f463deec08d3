package app.coroutines

import channels.ChannelSource
import channels.EventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

class ManagedSendScope(
    val scope: CoroutineScope,
    val channel: ChannelSource
) : CoroutineScope, EventFlow {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Suspends until the scope's job completes; the close action runs afterwards, also on failure
    suspend fun sendWithCleanup(block: CloseAction) {
        try {
            val job = scope.coroutineContext[Job]
                ?: throw IllegalStateException("Internal error, context should have a job.")
            suspendCancellableCoroutine<Unit> { cont ->
                job.invokeOnCompletion { cont.resume(Unit) }
            }
        } finally {
            block.invoke()
        }
    }

    override fun offer(value: Any?): Any? {
        throw NullPointerException()
    }

    override suspend fun send(value: Any?) {
        channel.send(value)
    }

    /**
     * reason is passed on as the close cause; the result is whatever closeOrCancel(false, reason) returns.
     */
    fun handleFailure(reason: Throwable?): Boolean = channel.closeOrCancel(false, reason)
}
