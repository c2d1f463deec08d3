package com.bralador.bralador.ui.aggregated_architecture.profile.other

/**
 * Load a user and post it to [OtherProfileViewModelImpl.otherUser].
 * @param userId id of the user to load.
 * @param forceUpdate passed on to the repository lookup.
 * */
internal suspend fun OtherProfileViewModelImpl.loadUser(userId: String, forceUpdate: Boolean) {
	// postValue may be called off the main thread; observers get the value later.
	otherUser.postValue(usersRepo.userById(userId, forceUpdate))
}
