/*
 * Reads the JSON key "room" into a ChatRoom, exposed under the property name chatRoom.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom

data class InstantChatAcceptedChatRoom(
    @SerializedName("room")
    @Expose
    val chatRoom: ChatRoom
)
