/*
 * Applies an approved connection to the open chat. The other user's status is set to APPROVED
 * first, because the header and bottom view refreshes that follow receive that same user.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.managers.server.users.models.UserConnectionStatus

/**
 * Updates the chat after the connection request is approved
 */
internal class ObserveConnectionAcceptedAction(
    private val viewModel: PersonalChatViewModelImpl
) {

    suspend operator fun invoke() {
        viewModel.otherUser.connectionStatus = UserConnectionStatus.APPROVED.name
        viewModel.setHeaderMessage(false, viewModel.otherUser)
        viewModel.updateBottomViewType(viewModel.otherUser)
        viewModel.initMenuData()
    }
}
