package app.parcelable

import android.content.Intent
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost

/**
 * Takes the upload screen's result (the "CMWE" payload) into the pending message: its text and
 * the picked image or video. Returns false when there is no result data.
 */
fun UploadingChatMessage.insertMediaFromResult(data: Intent?): Boolean {
    val payload = data?.getParcelableExtra<ChatMessageWithExtrasToPost.UploadMediaFlowPayload>("CMWE") ?: return false
    (this as com.bralador.bralador.managers.server.chat.models.ChatMessage).message = payload.textMessage
    media = ChatMessageWithExtrasToPost.UploadMedia(payload.image, payload.video)
    return true
}
