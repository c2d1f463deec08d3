/*
 * Gson-mapped chat room header that is Serializable whole; title and message are private, so
 * outside code can read only the header type.
 */
package com.bralador.bralador.managers.server.chat.models

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HeaderContent(
    @SerializedName("headerType")
    val type: ChatRoom.HeaderType,
    @SerializedName("title")
    private val title: String,
    @SerializedName("message")
    private val message: String
) : Serializable
