/*
 * Receives flow values for a NotificationHandler and handles them according to the kind set at
 * construction. Kind 0 treats values as connection requests and launches notifyConnectionRequest
 * on the owner's scope. Kind 1 treats values as wrapped chat messages and may show a system
 * notification directly. Any other kind treats values as private notifications and launches
 * notifyPrivateUpdate for certain types. Launched work carries a NotificationErrorHandler, built
 * with 2 or 1, as its context element.
 */
package app.chat6

import app.config.ConfigLookup
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.ConnectionRequestData
import com.bralador.bralador.managers.server.users.models.PrivateNotificationType
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.network.response.ChatMessageWrapped
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NotificationCollector(
    val owner: NotificationHandler,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // -1 means no branch was mapped; it stays -1 when PrivateNotificationType.from returns
        // null, so nothing is shown.
        var branch = -1
        when (kind) {
            0 -> {
                val data = value as ConnectionRequestData
                val handler = NotificationErrorHandler(owner, 2)
                owner.scope.launch(handler) {
                    owner.notifyConnectionRequest(data)
                }
            }
            1 -> {
                val wrapped = value as ChatMessageWrapped
                val context = owner.context
                val myId = owner.currentUserChecker.currentUser().id
                // Messages sent by the current user, and messages flagged not to show, produce no
                // notification.
                if (myId != wrapped.chatMessage.userId && wrapped.showNotification) {
                    val storeManager = owner.storeManager
                    val senderId = wrapped.chatMessage.userId
                    // If the sender is not in the store, or has no display name, a default text
                    // from resources is used instead.
                    val senderName = storeManager.getUserById(senderId)?.getDisplayName()
                        ?: context.getString(R.string.local_push_notification_new_personal_msg_default_text)
                    val msg = wrapped.chatMessage
                    val isOtherRoom = owner.currentRoomId != msg.roomId
                    // A notification appears only when the message belongs to a room other than
                    // the open one and the app is not in the foreground.
                    if (isOtherRoom && !owner.isForeground) {
                        val msgText = msg.message
                        val text = msgText ?: "New message"
                        // A null text or a room id shorter than 7 characters is logged as a
                        // throwable along with the current base URL, but the notification is still
                        // shown, using the fallback text.
                        if (msgText == null || msg.roomId.length < 7) {
                            val env = ConfigLookup.findCurrent().baseURL
                            val error = Exception("Research: environment - " + env + ", chatMessage - " + msg)
                            owner.logger.logThrowable(error)
                        }
                        val pendingIntent = NotificationHandler.createChatPendingIntent(context, msg)
                        val builder = NotificationHandler.buildNotification(owner, context, "Personal Chat", senderName, text, pendingIntent)
                        // -1 equals the platform's DEFAULT_ALL flag, which turns on default sound,
                        // vibration and lights.
                        builder.setDefaults(-1)
                        val roomId = msg.roomId
                        // The notification id is derived from the room id, so messages in the same
                        // room share one id.
                        val hash = owner.hashRoomId(roomId)
                        owner.showNotification(context, hash, builder)
                    }
                }
            }
            else -> {
                val notification = value as PrivateNotification
                val type = PrivateNotificationType.from(notification.type)
                if (type != null) {
                    val ordinal = type.ordinal
                    // The table turns the type's ordinal into a branch number, and only branches 1
                    // and 2 lead to a notification below.
                    val mapped = EventTypeMapping.`$SwitchMap$com$bralador$bralador$managers$server$users$models$UserEventType`[ordinal]
                    branch = mapped
                }
                if (branch == 1 || branch == 2) {
                    val payload = notification.payload
                    val title = payload.subtitle
                    val titleTitle = payload.title ?: ""
                    // A missing subtitle skips the notification, while a missing title becomes an
                    // empty string; titleTitle (the payload title) is passed before title (the
                    // payload subtitle).
                    if (title != null) {
                        val handler = NotificationErrorHandler(owner, 1)
                        owner.scope.launch(handler) {
                            owner.notifyPrivateUpdate(titleTitle, title, notification)
                        }
                    }
                }
            }
        }
    }
}
