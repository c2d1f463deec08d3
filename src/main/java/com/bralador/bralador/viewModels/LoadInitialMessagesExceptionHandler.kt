/*
 * Handles uncaught failures from loading a chat room's first messages. It logs the exception and
 * then publishes its message to the view model's error state, where the screen can pick it up.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Logs failures while loading the initial messages and shows the error
 */
class LoadInitialMessagesExceptionHandler(
    private val viewModel: PersonalChatViewModelImpl,
    private val scope: CoroutineScope,
): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The log tag is taken from the passed scope, not from the view model.
        viewModel.logger.e(scope.getLogTag(), "Failed to load initial messages", exception)
        // This can set null when the exception carries no message.
        viewModel.error.value = exception.localizedMessage
    }
}
