/*
 * Handles an uncaught failure while initializing the chat, logging it, then hiding the general
 * loading indicator and publishing the exception's localized message as the view model's error.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InitiateChatExceptionHandler(
    private val viewModel: PersonalChatViewModelImpl,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logger.e(viewModel.getLogTag(), "Failed to init viewModel", exception)
        // Without this reset the loading indicator would stay visible after the failure.
        viewModel.generalLoadingVisible.value = false
        // localizedMessage may be null, so error can become null.
        viewModel.error.value = exception.localizedMessage
    }
}
