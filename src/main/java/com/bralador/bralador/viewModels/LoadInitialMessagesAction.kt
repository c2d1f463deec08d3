package com.bralador.bralador.viewModels

import com.bralador.bralador.managers.server.chat.interfaces.ChatMessageQuery

/**
 * Loads the first page of messages of the chat room
 */
internal class LoadInitialMessagesAction(
    private val viewModel: PersonalChatViewModelImpl
) {

    suspend operator fun invoke() {
        // The general loader is shown only when this room has no cached messages. Otherwise it is
        // left as it is while loading.
        if (!viewModel.chatRepo.hasCachedMessages(viewModel.chatRoomId)) {
            viewModel.generalLoadingVisible.value = true
        }
        // Messages around the initial message if one is set, otherwise the latest ones
        val chatMessageQuery = viewModel.initialChatMessageId?.let { messageId ->
            viewModel.chatRepo.getChatMessageById(messageId)
                .let { ChatMessageQuery.between(it.createdAt, 10) }
        } ?: ChatMessageQuery.before(
            viewModel.dateManager.nowInServerDateFormat(),
            20
        )
        // The query asks for 10 messages around the initial message's creation time, or 20 before
        // the current server time.
        viewModel.loadChatMessages(viewModel.chatRoomId, chatMessageQuery)
    }
}
