/*
 * Coroutine exception handler that logs a failed message load through the activity's logger,
 * tagged with the activity's log tag, without rethrowing.
 */
package com.bralador.bralador.activities

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadChatMessagesExceptionHandler(
    private val activity: GroupChatRoomActivity
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Only logs; the failed coroutine is not retried.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.logger.error(activity.getLogTag(), "Failed to fetch messages", exception)
    }

}
