/*
 * Chat destination targeting a ChatThread, with an optional message id, an optional message date
 * string and nullable PrePopulatedData.
 */
package chat.destinations

import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread

data class ThreadChat(val chatThread: ChatThread, val messageId: String?, val messageDate: String?, val prePopulatedData: PrePopulatedData?) :
    ChatDestination()
