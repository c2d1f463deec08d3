/*
 * Carries the chat messages that Gson reads from the JSON "messages" field.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ChatMessage

data class PusherMessagesUpdateResponse(
    @SerializedName("messages") val messages: List<ChatMessage>
)
