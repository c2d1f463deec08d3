/*
 * Handles an uncaught exception from reporting a user by logging it and placing its localized
 * message into the view model's error value.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class OnMenuReportClickedExceptionHandler(private val impl: PersonalChatViewModelImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        impl.logger.e(getLogTag(impl), "Failed to report user", exception)
        // Only the message text reaches error; the stack trace is kept only in the log.
        impl.error.value = exception.localizedMessage
    }
}
