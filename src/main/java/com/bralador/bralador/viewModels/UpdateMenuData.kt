/*
 * Recomputes the view model's menu data from the other user's current state.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.managers.server.users.models.UserConnectionStatus

fun PersonalChatViewModelImpl.updateMenuData() {
    menuData.value = PersonalChatViewModel.MenuData(
        otherUser.let { it.userConnectionStatus == UserConnectionStatus.APPROVED && !it.isSupremeModerator },
    )
}
