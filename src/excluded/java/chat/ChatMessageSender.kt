/*
 * Sends one chat message through the message store's batch call on the IO dispatcher, tagged with
 * the given stream type, and returns the first item that call gives back.
 */
package chat

import app.chat6.MessageStore
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import util.date.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state2.IntroStateHolder

class ChatMessageSender(internal val apiService: MessageStore, private val mentoredSessionStateHolder: IntroStateHolder, private val carouselBannerFactory: DateFormatter) {

    suspend fun sendMessage(chatMessage: ChatMessage, streamType: String): ChatMessage? {
        val messages = listOf(chatMessage)
        val requiredInfo = withContext(Dispatchers.IO) { apiService.sendMessages(messages, streamType) }
        return requiredInfo.first()
    }
}
