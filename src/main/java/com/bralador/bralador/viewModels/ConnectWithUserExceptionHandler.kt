/*
 * Logs an uncaught coroutine failure from connecting with a user to the view model's logger, under
 * the view model's log tag, and changes no UI state.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ConnectWithUserExceptionHandler(
    private val viewModel: PersonalChatViewModelImpl,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logger.e(viewModel.getLogTag(), "Failed to connect with user", exception)
    }
}
