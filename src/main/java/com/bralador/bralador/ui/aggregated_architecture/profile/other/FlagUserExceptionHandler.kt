/*
 * Reports a failed flag or unflag coroutine back to the profile view model. Installed as the
 * coroutine's exception handler, it logs the error and publishes a menu status whose first
 * argument is false.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import com.bralador.bralador.managers.server.users.models.User

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class FlagUserExceptionHandler(
	key: CoroutineExceptionHandler.Key,
	private val viewModel: OtherProfileViewModelImpl,
	private val otherUser: User
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		viewModel.logger.e(viewModel.logTag, "Flag got error: $exception")

		// Chosen from the user captured at construction, not a reloaded one: a flagged user gives
		// UnflagAction, otherwise FlagAction.
		viewModel.menuActionStatus.value = if (otherUser.isFlagged)
			OtherProfileActivity.MenuActionStatus.UnflagAction(false, otherUser.fullName)
		else
			OtherProfileActivity.MenuActionStatus.FlagAction(false, otherUser.fullName)
	}
}
