/*
 * Gson model that pairs one chat message with a flag telling the client whether it should show a
 * notification for it.
 */
package com.bralador.bralador.network.response

import com.bralador.bralador.managers.server.chat.models.ChatMessage

import com.google.gson.annotations.SerializedName

data class ChatMessageWrapped(
    @SerializedName("message")
    val chatMessage: ChatMessage,
    @SerializedName("showNotification")
    val showNotification: Boolean,
)
