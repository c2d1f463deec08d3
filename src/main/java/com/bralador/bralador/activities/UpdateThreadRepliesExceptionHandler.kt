/*
 * Coroutine exception handler that logs failures to update a thread's message replies, with the
 * activity's logger and log tag.
 */
package com.bralador.bralador.activities

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UpdateThreadRepliesExceptionHandler(
    private val activity: GroupChatRoomActivity
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Only logs; nothing is retried or shown to the user.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.logger.error(
            activity.getLogTag(),
            "Failed to update thread message replies",
            exception
        )
    }

}
