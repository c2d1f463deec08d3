package app.chat6

import android.app.Notification
import android.app.PendingIntent
import com.bralador.bralador.R
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.users.models.ConnectionRequestData
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The two notices NotificationCollector launches on the handler's scope: an incoming connection
 * request and a loyalty update. Both post on the "Personal Updates" channel under one shared id, so
 * a request and a loyalty update replace each other.
 */
private const val PERSONAL_UPDATES = "Personal Updates"
private const val LOYALTY_UPDATES_ID = 1002

/** Nothing is posted for the room already open, in the background, or for a sender not found. */
suspend fun NotificationHandler.notifyConnectionRequest(data: ConnectionRequestData) {
    if (currentRoomId == data.roomId || isForeground) {
        return
    }
    val senderName = storeManager.getUserById(data.requestingUserId)?.getDisplayName() ?: return
    val text = context.getString(R.string.connection_notification_text_placeholder, senderName)
    // Only the room and sender are set: enough for the intent to open that conversation.
    val tempChat = ChatMessage()
    tempChat.roomId = data.roomId
    tempChat.userId = data.requestingUserId
    val pendingIntent = NotificationHandler.createChatPendingIntent(context, tempChat)
    val builder = NotificationHandler.buildNotification(this, context, PERSONAL_UPDATES, text, "", pendingIntent)
        .setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
    showNotification(context, LOYALTY_UPDATES_ID, builder)
}

/** A tap opens the loyalty progress screen. */
suspend fun NotificationHandler.notifyPrivateUpdate(title: String, subtitle: String, notification: PrivateNotification) {
    val intent = LoyaltyProgressActivity.createIntent(context)
    val pendingIntent = PendingIntent.getActivity(
        context,
        (System.currentTimeMillis() and 0xfffffff).toInt(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val builder = NotificationHandler.buildNotification(this, context, PERSONAL_UPDATES, title, subtitle, pendingIntent)
        .setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
    withContext(Dispatchers.IO) {
        showNotification(context, LOYALTY_UPDATES_ID, builder)
    }
}
