/*
 * Logs failures from loading older messages, without setting the view model's error value, when
 * installed as a coroutine's exception handler.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed as CoroutineExceptionHandler so it is looked up from the coroutine context.
 */
internal class OnLoadMessagesAboveExceptionHandler(private val impl: PersonalChatViewModelImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        impl.logger.e(getLogTag(impl), "Failed to load messages above", exception)
    }
}
