/*
 * Holds the reply to starting a live session: the chat thread and chat message decoded from the
 * JSON keys thread and message.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread

data class StartLiveSessionResponse(
    @SerializedName("thread")
    val chatThread: ChatThread,
    @SerializedName("message")
    val chatMessage: ChatMessage
)
