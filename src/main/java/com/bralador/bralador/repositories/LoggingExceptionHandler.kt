/*
 * Coroutine exception handler that logs any uncaught coroutine failure through the repository's
 * logger, under the repository's log tag, with a fixed message about saving to the database.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.utils.logTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registering under the CoroutineExceptionHandler key lets an instance be added to a coroutine
 * context.
 */
internal class LoggingExceptionHandler(
    val impl: ChatRepoImpl
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        impl.logger.e(impl.logTag, "Failed to save message in DB", exception)
    }
}
