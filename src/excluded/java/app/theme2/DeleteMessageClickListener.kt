/*
 * Logs a delete event when the session holds a chat message, then enqueues the server call that
 * deletes that message and reports back through an ApiTaskCallback bound to the activity and
 * session.
 */
package app.theme2

import app.analytics.events.DeleteMessageThreadChatEvent
import android.content.DialogInterface
import app.api.ApiTaskCallback
import com.bralador.bralador.managers.server.chat.models.ChatMessage

class DeleteMessageClickListener(
    val callback: AppSession,
    val activity: BaseChatActivity,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        val chatMessage = callback.message as ChatMessage?
        if (chatMessage != null) {
            // The event records whether the viewer wrote the message, by comparing the current
            // user's id with the message's author id.
            val isViewerMessage =
                activity.userSession.currentUser().id == chatMessage.userId
            activity.eventSender.logEvent(
                DeleteMessageThreadChatEvent(isViewerMessage),
            )
        }
        // The delete call is enqueued even when the session holds no message; the event above is
        // logged only when a message exists.
        activity.chatManager.chatApi
            .deleteMessageCall((callback.message as ChatMessage?)?.id ?: "")
            .enqueue(ApiTaskCallback(11, activity, callback))
    }
}
