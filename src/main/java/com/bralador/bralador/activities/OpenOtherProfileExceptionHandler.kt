/*
 * Coroutine exception handler logging failures to open another user's profile screen via the
 * activity's logger and log tag.
 */
package com.bralador.bralador.activities

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed as CoroutineExceptionHandler, it replaces any other handler in the same context.
 */
class OpenOtherProfileExceptionHandler(
    private val activity: GroupChatRoomActivity
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        activity.logger.error(activity.getLogTag(), "Failed to open other profile screen", exception)
    }

}
