/*
 * Logs an uncaught coroutine failure from initializing the helper rating, tagged with the view
 * model's log tag, and leaves loading and error state unchanged.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InitHelperRateExceptionHandler(
    private val viewModel: PersonalChatViewModelImpl,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logger.e(viewModel.getLogTag(), "Failed get review object", exception)
    }
}
