/*
 * Logs uncaught exceptions from heart reaction coroutines. Keyed as CoroutineExceptionHandler, it
 * writes each exception as an error under the view model's log tag and does nothing else to
 * recover.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs failures while saving the heart reaction
 */
class HeartReactionExceptionHandler(
    private val viewModel: PersonalChatViewModelImpl
): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logger.e(viewModel.getLogTag(), "Failed to save personal chat message", exception)
    }
}
