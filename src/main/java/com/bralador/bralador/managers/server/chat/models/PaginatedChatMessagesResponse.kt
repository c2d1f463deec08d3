/*
 * Outer JSON envelope whose paginatedMessages field holds one message page.
 */
package com.bralador.bralador.managers.server.chat.models

import com.google.gson.annotations.SerializedName

data class PaginatedChatMessagesResponse(
    @SerializedName("paginatedMessages")
    val paginatedMessages: PaginatedChatMessages
)
