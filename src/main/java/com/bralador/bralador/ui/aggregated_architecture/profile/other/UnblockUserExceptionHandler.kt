/*
 * Turns any uncaught failure of the coroutine it is installed in into an
 * OtherProfileViewModel.UserState.Error that carries the exception itself and is emitted through
 * the view model. Unlike the other handlers, it logs nothing.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class UnblockUserExceptionHandler(
	key: CoroutineExceptionHandler.Key,
	private val viewModel: OtherProfileViewModelImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		viewModel.emit(OtherProfileViewModel.UserState.Error(exception))
	}
}
