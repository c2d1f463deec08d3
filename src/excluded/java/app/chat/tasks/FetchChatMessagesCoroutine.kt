/*
 * Runs one message operation for a chat and thread by kind: kind 0 returns the messages from a
 * getRoomMessages call in NEW order, kind 1 pins, and other kinds unpin.
 */
package app.chat.tasks

import com.bralador.bralador.managers.server.chat.models.MessageOrder

class FetchChatMessagesCoroutine(val repository: ScreenRepository, val chatId: String, val threadId: String, val kind: Int) {
    suspend fun execute(): Any? = when (kind) {
        0 -> repository.remoteSource.getRoomMessages(chatId, threadId, 20, 0, MessageOrder.NEW.query).data.messages
        1 -> { repository.remoteSource.pinMessage(chatId, threadId); Unit }
        else -> { repository.remoteSource.unpinMessage(chatId, threadId); Unit }
    }
}
