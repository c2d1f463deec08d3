/*
 * Request body sending one ChatMessage, which Gson serializes under the key message.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ChatMessage

data class StartLiveSessionRequest(@SerializedName("message") val chatMessage: ChatMessage)
