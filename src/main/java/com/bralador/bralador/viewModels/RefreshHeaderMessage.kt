/*
 * Rebuilds the header message for the other user in this room and stores it in the repository.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.managers.server.users.models.User

private suspend fun PersonalChatViewModelImpl.refreshHeaderMessage(
	otherUser: User,
	createIfNotExist: Boolean
) {
	headerMessage = headerDataCreator.createHeaderMessage(otherUser, chatRoomId)
	// When creation returns null, the field still becomes null, but the repository is not called.
	chatRepo.updateHeaderMessage(headerMessage ?: return, createIfNotExist)
}
