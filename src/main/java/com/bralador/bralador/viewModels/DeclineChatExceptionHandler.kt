/*
 * Logs decline-chat failures. It is registered under the CoroutineExceptionHandler key, so it
 * receives uncaught exceptions from any coroutine whose context holds it and passes them to the
 * view model's logger with the view model's tag.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs failures while declining the chat request
 */
class DeclineChatExceptionHandler(private val viewModel: PersonalChatViewModelImpl):
AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logger.e(viewModel.getLogTag(), "Failed decline chat", exception)
    }
}
