/*
 * Adds or removes a heart reaction on a message through the chat service, then saves the message
 * the server returns in the local text messages table.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.fragments.chat.chatroom.personal.toMessageUI
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody

@Suppress("FunctionName")
internal suspend fun SetPersonalChatHeartReactionCoroutine(
    chatMessageId: String,
    addNewHeartReaction: Boolean,
    impl: ChatRepoImpl
): Unit = with(impl) {
    // The same heart body is sent in both cases; addNewHeartReaction only chooses between the add
    // and remove endpoints.
    val reaction = ReactionBody(ReactionType.HEART)
    val chatMessage: ChatMessage = if (addNewHeartReaction) {
        chatService.reactToMessageAsync(chatMessageId, reaction)
    } else {
        chatService.removeReactionAsync(chatMessageId, reaction)
    }
    // The message returned by the server is saved, not a local edit, so the stored reaction state
    // matches what the service reports.
    textMessagesDao.saveTextMessage(
        chatMessage.toMessageUI(dateManager)
    )
}
