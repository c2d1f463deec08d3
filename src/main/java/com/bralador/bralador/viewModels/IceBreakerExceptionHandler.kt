/*
 * Logs uncaught exceptions from coroutines that send an ice-breaker through the view model's
 * logger. It only logs, so this handler neither retries the send nor sets any error state.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handling for sending ice-breaker
 */
class IceBreakerExceptionHandler(
    private val viewModel: PersonalChatViewModelImpl
): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logger.e(viewModel.getLogTag(), "Failed to send ice-breaker message", exception)
    }
}
