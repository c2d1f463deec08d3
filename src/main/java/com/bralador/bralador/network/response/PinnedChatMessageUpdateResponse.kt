package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ChatMessage

/**
 * Response object for pin message update call
 */
data class PinnedChatMessageUpdateResponse(
    @SerializedName("message")
    val chatMessage: ChatMessage,
    @SerializedName("isPinned")
    val isPinned: Boolean
)
