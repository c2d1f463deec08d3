/*
 * Handles uncaught exceptions from coroutines that apply an accepted connection by logging them
 * under the view model's tag. Any steps of the update that ran before the failure are not undone.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs failures while updating the connection status
 */
class ObserveConnectionAcceptedExceptionHandler(
    private val viewModel: PersonalChatViewModelImpl
): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logger.e(viewModel.getLogTag(), "Failed update connection status", exception)
    }
}
