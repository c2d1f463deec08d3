/*
 * Sends an ice breaker as a chat message: builds a ChatMessage carrying the ice breaker's text and
 * id plus a role tag, then launches the send in the view model's scope and returns without
 * waiting.
 */
package app.chat7

import androidx.lifecycle.viewModelScope
import chatdata.SendMessageBlock
import app.parcelable.UploadingChatMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.HeaderContent
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import kotlinx.coroutines.launch

internal fun sendIceBreaker(
    viewModel: ChatViewModel,
    iceBreaker: IceBreaker,
    isInitiator: Boolean,
) {
    // originalText holds a role tag rather than text; with no headerContent, a HeaderContent built
    // from the room's headerType supplies the type.
    val message = ChatMessage().apply {
        roomId = viewModel.roomId
        this.message = iceBreaker.text()
        icebreakerId = iceBreaker.id()
        translatedText = iceBreaker.text()
        // Role tag depends on the room's header type
        originalText = (viewModel.chatRoom.headerContent
            ?: HeaderContent(viewModel.chatRoom.headerType, "", ""))
            .type()
            .let { headerType ->
                when (headerType) {
                    // For example, an ordinary room with isInitiator true is tagged "Initiator".
                    ChatRoom.HeaderType.JOURNEY_INSIGHT_AUTHOR -> "activation_contributer"
                    ChatRoom.HeaderType.JOURNEY_INSIGHT_INVITED -> "activation_commenter"
                    else -> if (isInitiator) "Initiator" else "recipient"
                }
            }
    }
    // Errors thrown by SendMessageBlock go to ChatErrorHandler; visibleCount is read at launch
    // time.
    viewModel.viewModelScope.launch(
        ChatErrorHandler(viewModel, 17),
        block = SendMessageBlock(UploadingChatMessage(message, null, null, null), viewModel, viewModel.visibleCount, null)
    )
}
