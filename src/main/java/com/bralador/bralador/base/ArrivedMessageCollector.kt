/*
 * Forwards each collected chat message to the owning chat activity.
 */
package com.bralador.bralador.base

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

internal class ArrivedMessageCollector(private val chatActivity: BaseChatActivity) :
    FlowCollector<ChatMessage> {
    override suspend fun emit(message: ChatMessage) {
        // The room id comes from the message, not from the open room.
        chatActivity.onNewMessageArrived(
            message,
            message.roomId
        )
    }
}
