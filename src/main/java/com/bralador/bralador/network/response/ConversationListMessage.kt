/*
 * Gson model for a conversation list entry's message text, which may be null.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class ConversationListMessage(
    @SerializedName("text") val text: String?
)
