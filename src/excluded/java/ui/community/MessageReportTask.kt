/*
 * Reports a message through the chat room repository, using the type of the chosen reason. The
 * response is checked in two separate steps: a reported flag emits on messageReported, and a
 * deleted flag passes the post id to saveItem.
 */
package ui.community

import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody
import messages.MessageItem

class MessageReportTask(
    val viewModel: CommunityViewModel,
    val report: MessageReportBody.ReportReason,
    val event: MessageItem,
) {
    suspend fun run() {
        val request =
            viewModel.chatRoomRepository.reportMessage(
                report.type,
                event.message
            ) as MessageChangeResponse
        if (request.reported) {
            viewModel.messageReported.emit(Unit)
        }
        if (request.isDeleted) {
            viewModel.groupApi.saveItem(event.postId)
        }
    }
}
