/*
 * Logs an uncaught coroutine failure from fetching ice-breakers, tagged with the view model's log
 * tag, without touching UI state.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchIceBreakersExceptionHandler(
    private val viewModel: PersonalChatViewModelImpl,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Called by the coroutine machinery only for exceptions not caught inside the coroutine.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logger.e(viewModel.getLogTag(), "Failed to fetch ice-breakers", exception)
    }
}
