/*
 * Reports a message to the chat service with the given reason type and returns the server's change
 * response; nothing is written locally.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody

@Suppress("FunctionName")
internal suspend fun ReportMessageCoroutine(
    selectedMessage: ChatMessage,
    reportType: String,
    impl: ChatRepoImpl
): MessageChangeResponse = with(impl) {
    // The body is built empty and only reasonType is set, so any other report fields keep their
    // defaults.
    val body = MessageReportBody().apply {
        reasonType = reportType
    }
    chatService.reportMessageAsync(selectedMessage.id, body)
}
