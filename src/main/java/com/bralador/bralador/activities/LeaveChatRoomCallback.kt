/*
 * Handles the server's reply to leaving a room: once removal is confirmed, it drops participation,
 * updates the store, refreshes the menu, hides the keyboard and closes the screen.
 */
package com.bralador.bralador.activities

import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.chat.models.bodymodels.ChatRoomRemoved
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom

class LeaveChatRoomCallback(
    private val chatRoom: ChatRoom,
    private val activity: GroupChatRoomActivity
) : BaseCallback<ChatRoomRemoved?>() {

    override fun onSuccess(body: ChatRoomRemoved?) {
        // A null body does nothing.
        if (body == null) return
        if (body.removed) {
            chatRoom.isParticipant = false
            activity.storeManager.leaveGroupChatRoom(activity.baseChatViewModel.chatRoom)
            activity.invalidateOptionsMenu()
            activity.hideKeyboard()
            activity.finish()
        }
    }

}
