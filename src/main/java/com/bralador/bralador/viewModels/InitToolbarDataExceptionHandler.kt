/*
 * Logs an uncaught coroutine failure from initializing toolbar data, tagging the entry with the
 * supplied scope's log tag rather than the view model's.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

class InitToolbarDataExceptionHandler(
    private val viewModel: PersonalChatViewModelImpl,
    private val scope: CoroutineScope,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Only logs, so toolbarData keeps whatever value it held before the failure.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logger.e(scope.getLogTag(), "Failed to init toolbar data", exception)
    }
}
