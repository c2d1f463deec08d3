/*
 * Logs any uncaught failure from sending a message through the view model's logger, tagged with
 * the view model's log tag.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed by CoroutineExceptionHandler, so adding it to a coroutine context makes it that context's
 * handler.
 */
private class SendMessageExceptionHandler(private val viewModel: PersonalChatViewModelImpl) :
	AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		viewModel.logger.e(viewModel.getLogTag(), "Failed send message", exception)
	}
}
