/*
 * Logs any uncaught failure from dismissing the helper rate dialog through the view model's
 * logger, tagged with the view model's log tag.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.utils.getLogTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Keyed by CoroutineExceptionHandler, so putting it in a coroutine context makes it that context's
 * handler.
 */
private class PostDismissedExceptionHandler(
	private val viewModel: PersonalChatViewModelImpl
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		viewModel.logger.e(
			viewModel.getLogTag(),
			"Failed dismiss helper rate dialog",
			exception
		)
	}
}
