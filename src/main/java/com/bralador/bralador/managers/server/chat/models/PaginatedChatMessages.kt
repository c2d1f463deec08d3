/*
 * Gson-mapped page of chat messages, holding just the message list.
 */
package com.bralador.bralador.managers.server.chat.models

import com.google.gson.annotations.SerializedName

data class PaginatedChatMessages(
    @SerializedName("messages")
    val messages: List<ChatMessage>
)
