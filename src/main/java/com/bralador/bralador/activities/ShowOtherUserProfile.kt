/*
 * Opens the profile screen of the room's other user through the router.
 */
package com.bralador.bralador.activities

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom

suspend inline fun GroupChatRoomActivity.showOtherUserProfile(chatRoom: ChatRoom) {
    router.showOtherUserProfile(chatRoom.otherUserId, this)
}
