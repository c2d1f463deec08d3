package com.bralador.bralador.activities

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Thread-fetch failures are only logged; the listener is typed Any because only its log tag is
 * used.
 */
class FetchThreadExceptionHandler(
    private val activity: GroupChatRoomActivity,
    // The log tag is taken from the reply click listener, not the activity
    private val listener: Any
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.logger.error(listener.getLogTag(), "Failed to fetch thread", exception)
    }

}
