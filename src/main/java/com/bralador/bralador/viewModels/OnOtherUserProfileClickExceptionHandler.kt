/*
 * Logs an uncaught exception from opening the other user's screen; no error value is set, so this
 * handler leaves the failure visible only in the log.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Holds the view model to reach its logger.
 */
internal class OnOtherUserProfileClickExceptionHandler(private val impl: PersonalChatViewModelImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        impl.logger.e(getLogTag(impl), "Failed to open other user screen", exception)
    }
}
