/*
 * Reports a failed make-helper or reject-helper coroutine. As the coroutine's exception handler,
 * it logs the error and publishes a helper menu status with false in the slot that makeHelper
 * fills with the repository result.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserBadge

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class MakeHelperExceptionHandler(
	key: CoroutineExceptionHandler.Key,
	private val viewModel: OtherProfileViewModelImpl,
	private val user: User
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		viewModel.logger.e(viewModel.logTag, "Make/Reject helper got error: $exception")

		// A user already holding the HELPER badge gives RejectHelper and any other badge gives
		// MakeHelper, matching the branches of makeHelper.
		viewModel.menuActionStatus.value = if (user.badge == UserBadge.HELPER)
			OtherProfileActivity.MenuActionStatus.RejectHelper(false, user.fullName)
		else
			OtherProfileActivity.MenuActionStatus.MakeHelper(false, user.fullName)
	}
}
