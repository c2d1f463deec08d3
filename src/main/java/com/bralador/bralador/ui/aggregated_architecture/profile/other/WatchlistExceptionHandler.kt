/*
 * Reports a failed watch or unwatch coroutine. As the coroutine's exception handler, it logs the
 * error and publishes a watchlist menu status with false as its first argument.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import com.bralador.bralador.managers.server.users.models.User

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class WatchlistExceptionHandler(
	key: CoroutineExceptionHandler.Key,
	private val viewModel: OtherProfileViewModelImpl,
	private val otherUser: User
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		viewModel.logger.e(viewModel.logTag, "Watchlist got error: $exception")

		// Picked from the user captured at construction: a user already in the watchlist gives
		// UnwatchAction, otherwise WatchAction.
		viewModel.menuActionStatus.value = if (otherUser.isInWatchlist)
			OtherProfileActivity.MenuActionStatus.UnwatchAction(false, otherUser.fullName)
		else
			OtherProfileActivity.MenuActionStatus.WatchAction(false, otherUser.fullName)
	}
}
