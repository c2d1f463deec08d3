/*
 * Logs any uncaught failure from a message deletion coroutine through the view model's logger,
 * tagged with the view model's log tag.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed by CoroutineExceptionHandler, so adding it to a coroutine context makes it that context's
 * exception handler.
 */
private class DeleteMsgExceptionHandler(private val viewModel: PersonalChatViewModelImpl) :
	AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		viewModel.logger.e(viewModel.getLogTag(), "Failed delete message", exception)
	}
}
