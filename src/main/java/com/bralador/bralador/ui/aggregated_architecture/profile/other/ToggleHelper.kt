/*
 * Toggles another user's helper role through the repository, runs getUser for that id with true,
 * then publishes the matching menu status.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserBadge

/**
 * Toggle helper from a user.
 * @param user user to toggle helper.
 * */
internal suspend fun OtherProfileViewModelImpl.makeHelper(user: User) {
	// The branch follows the badge of the passed user, not a reloaded one. Exceptions from the
	// repository or getUser propagate uncaught, so no status is published here in that case.
	if (user.badge != UserBadge.HELPER) {
		val helperSet: Boolean = usersRepo.makeHelper(user.id)
		getUser(user.id, true)
		menuActionStatus.value = OtherProfileActivity.MenuActionStatus.MakeHelper(helperSet, user.fullName)
	} else {
		val helperRemoved: Boolean = usersRepo.removeHelper(user.id)
		getUser(user.id, true)
		menuActionStatus.value = OtherProfileActivity.MenuActionStatus.RejectHelper(helperRemoved, user.fullName)
	}
}
