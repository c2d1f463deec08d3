/*
 * Turns realtime events from the pusher manager (in-app notifications, live-session updates,
 * loyalty updates, connection requests and new chat messages) into Android system notifications,
 * and holds the app state that decides whether they may appear. Each subscription starts in init,
 * filters its events, builds a PendingIntent to the target screen and passes a NotificationCompat
 * builder to showNotificationWhileInForeground. That method is the single gate: nothing is posted
 * while onboarding or backgrounded, and both flags start true, so callers must clear both before
 * anything shows. The active chat room id suppresses that room's chat notifications and dismisses
 * a shown one; going to background cancels every notification.
 */
package com.bralador.bralador.repositories

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.MainNavActivity.MainTab as NavigationTab
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity
import com.bralador.bralador.config.AppConfig
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.notifications.PushNotificationPayload
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.users.models.ConnectionRequestData
import com.bralador.bralador.managers.server.users.models.NotificationPayload
import com.bralador.bralador.managers.server.users.models.PrivateNotification
import com.bralador.bralador.managers.server.users.models.PrivateNotificationType
import com.bralador.bralador.network.response.ChatMessageWrapped
import com.bralador.bralador.repositories.PushNotificationManager.PushRateUs.RatUsDialog
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.applyImageToNotificationBuilder
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.utils.lets
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigInteger
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PushNotificationManagerImpl(
    private val logger: Logger,
    private val appContext: Context,
    private val pusherManager: PusherManager,
    private val userManager: UserManager,
    private val usersRepo: UsersRepo,
    private val storeManager: StoreManager,
    private val deepLinkUtils: DeepLinkUtils,
    private val imageManager: ImageManager,
) : PushNotificationManager {
    /**
     * Starts true, so notifications stay blocked until the app reports it is in the foreground;
     * also read directly by the chat and connection-request paths.
     */
    private var isInBackground: Boolean = true
    /**
     * Starts true; showNotificationWhileInForeground posts nothing until setIsInOnboarding(false)
     * is called.
     */
    private var isInOnBoarding: Boolean = true
    /**
     * An empty string means no chat room is open; it is compared with incoming room ids to
     * suppress notifications for the room being viewed.
     */
    private var currentActiveChatRoomId = ""
    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so one failing notification
     * coroutine does not cancel the others launched here.
     */
    private val uiScope: CoroutineScope = MainScope()

    // Nothing sets it: the realtime rate-us requests go to the rate-us channel's one consumer,
    // app.chat6.InAppPopupCollector, which shows the dialog.
    override val rateUsLiveData = SingleLiveEvent<RatUsDialog?>()

    /**
     * Subscribes as soon as the object is constructed, so events can arrive before the foreground
     * and onboarding flags are set; those are dropped at the final gate.
     */
    init {
        subscribeToPrivateOnSiteNotifications()
        subscribeToNewPrivateMessagesArrived()
        subscribeToConnectionRequests()
        subscribeToLiveSessionNotifications()
        subscribeToInAppNotifications()
    }

    private fun subscribeToInAppNotifications() {
        // The handler logs and reports the error; a throw inside consumeEach ends this coroutine,
        // and no later in-app events are consumed.
        uiScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "subscribeToInAppNotifications got error: $throwable")
            logger.sendCustomException(throwable)
        }) {
            pusherManager.inAppNotificationChannel.consumeEach {
                // Events without a notification are ignored; a null subtitle becomes an empty
                // string because NotificationUiData requires one.
                it.notification?.run {
                    showGenericNotification(
                        NotificationUiData(
                            title = title,
                            subtitle = subtitle ?: "",
                            deepLink = deeplink,
                            imageUrl = imageUrl
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the notification on the main thread, then loads the optional image and posts on the
     * IO dispatcher so the image fetch does not block the UI.
     */
    private fun showGenericNotification(notification: NotificationUiData) {
        uiScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "showGenericNotification got error: $throwable")
        }) {
            // A null deep-link string gives a null DeepLink, and the intent then only opens the
            // HOME tab.
            val deeplink = notification.deepLink?.run { deepLinkUtils.from(this) }
            createGenericIntentWithDeepLink(
                appContext,
                deeplink,
                NavigationTab.HOME
            ).run {
                // Auto-cancel removes the notification when tapped; DEFAULT_ALL turns on the
                // default sound, vibration and lights.
                var builder = createBuilder(
                    appContext,
                    PERSONAL_UPDATES,
                    notification.title,
                    notification.subtitle,
                    NotificationCompat.PRIORITY_MAX,
                    this,
                )
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                withContext(Dispatchers.IO) {
                    notification.imageUrl?.run {
                        // If the image cannot be applied and null comes back, the text-only
                        // builder is kept instead of dropping the notification.
                        builder = imageManager.applyImageToNotificationBuilder(
                            appContext,
                            this,
                            builder
                        ) ?: builder
                    }
                    // Every generic notification uses the same fixed id, so a newer one replaces
                    // the one already shown.
                    showNotificationWhileInForeground(
                        appContext,
                        GENERAL_NOTIFICATION_ID,
                        builder
                    )
                }
            }
        }
    }

    /**
     * Cancels by the fixed loyalty id, which also removes a connection-request notification, since
     * that path posts under the same id.
     */
    override fun clearLoyaltyNotifications() {
        NotificationManagerCompat.from(appContext).cancel(LOYALTY_UPDATES_ID)
    }

    /**
     * The title gets an empty-string fallback before both values go to lets; the tap target is
     * always the loyalty progress screen, whatever the payload holds.
     */
    private fun showLoyaltyUpdateNotification(privateNotification: PrivateNotification) {
        lets(privateNotification.payload.subtitle, privateNotification.payload.title ?: "") { subtitle, title ->
            uiScope.launch(CoroutineExceptionHandler { _, throwable ->
                logger.e(getLogTag(), "showLoyaltyUpdateNotification got error: $throwable")
            }) {
                createLoyaltyProgressPendingIntent(
                    appContext,
                ).run {
                    var builder = createBuilder(
                        appContext,
                        PERSONAL_UPDATES,
                        title,
                        subtitle,
                        NotificationCompat.PRIORITY_MAX,
                        this,
                    )
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                    withContext(Dispatchers.IO) {
                        privateNotification.payload.imageUrl?.run {
                            builder = imageManager.applyImageToNotificationBuilder(
                                appContext,
                                this,
                                builder
                            ) ?: builder
                        }
                        // Posted under LOYALTY_UPDATES_ID, so a new loyalty update replaces the
                        // previous one rather than stacking.
                        showNotificationWhileInForeground(
                            appContext,
                            LOYALTY_UPDATES_ID,
                            builder
                        )
                    }
                }
            }
        }
    }

    // Kept for the instant-chat pushes, which no message type of this version names yet.
    private var isInstantChatFragmentVisible = false

    override fun setInstantChatFragmentVisible(isVisible: Boolean) {
        isInstantChatFragmentVisible = isVisible
    }

    /**
     * Null is stored as an empty string, which means no room is active; opening a room dismisses
     * its pending chat notification.
     */
    override fun setCurrentActiveChatRoomId(chatRoomId: String?) {
        currentActiveChatRoomId = chatRoomId ?: ""

        if (currentActiveChatRoomId.isNotEmpty()) {
            dismissPersonalChatMessage(appContext)
        }
    }

    /**
     * Builds a per-room id from the char codes of the first six characters. For roomId "abc123xyz"
     * the codes 97, 98, 99, 49, 50, 51 join into 979899495051, whose low 32 bits give 646951563.
     * Ids shorter than six characters throw and fall back to DEFAULT_ID, so all such rooms share
     * one notification slot.
     */
    private fun generateNotificationId(roomId: String): Int {
        // trying to generate unique notification id based on room id's
        // only the first 6 characters of the room id are used for creating notification id
        return try {
            // substring throws when roomId has fewer than ID_GENERATOR_END_INDEX characters; the
            // catch turns that into DEFAULT_ID.
            val firstSixDigits = roomId.substring(
                ID_GENERATOR_START_INDEX,
                ID_GENERATOR_END_INDEX
            )
            val builder = StringBuilder()
            firstSixDigits.forEach {
                // Appends the decimal char code, not the character itself, so each character adds
                // two or more digits.
                builder.append(it.toInt())
            }
            // The concatenated number is far beyond the Int range; BigInteger.toInt keeps only the
            // low 32 bits, which may be negative, hence the abs.
            val value: Int = BigInteger(builder.toString()).toInt()
            abs(value)
        } catch (exception: Exception) {
            // The failure is reported together with the environment base URL and the room id
            // before the fallback id is returned.
            logger.sendCustomException(
                Exception(
                    "environment - ${AppConfig.currentConfig().baseURL}, roomId - $roomId, errorMessage - ${exception.message}",
                    exception.cause
                )
            )
            DEFAULT_ID
        }

    }

    /**
     * BigTextStyle lets the full message expand past the single-line content text; color is a
     * resource id resolved through the context.
     */
    private fun createBuilder(
        ctx: Context,
        channelId: String,
        title: String,
        message: String,
        priority: Int,
        pendingIntent: PendingIntent,
        color: Int = R.color.main,
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(ctx, channelId)
            .setSmallIcon(R.drawable.ic_notification_statusbar)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(message)
            )
            .setPriority(priority)
            .setColor(ctx.getColor(color))
            .setContentIntent(pendingIntent)
    }

    // region notifications channels
    @TargetApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(ctx: Context, channelId: String, channelDescription: String, importance: Int) {
        // The channel id also serves as its user-visible name.
        NotificationChannel(channelId, channelId, importance).apply {
            description = channelDescription
        }.also { channel ->
            // Register the channel with the system
            val notificationManager =
                ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Channels exist only from Android O; notifications posted to a channel that was never created
     * are not shown there, so this must run before any chat or update notification. Creating an
     * existing channel again does not change its importance.
     */
    override fun createPersonalChatChannelIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(
                appContext,
                PERSONAL_CHATS_CHANNEL,
                PERSONAL_CHATS_CHANNEL_DESC,
                IMPORTANCE_HIGH
            )

            createNotificationChannel(
                appContext,
                PERSONAL_UPDATES,
                PERSONAL_UPDATES_CHANNEL_DESC,
                IMPORTANCE_HIGH
            )
        }
    }
    // endregion

    // region intents
    private fun createNewPersonalChatIntent(context: Context, chatMessage: ChatMessage): PendingIntent {
        // Packs the message and room ids into a push payload typed NOTIFICATION_TYPE, which
        // MainNavActivity receives on the CONVERSATIONS tab.
        val payload = NotificationPayload()
        payload.messageId = chatMessage.id
        payload.roomId = chatMessage.roomId

        val notification = PushNotificationPayload()
        notification.payload = payload
        notification.type = NOTIFICATION_TYPE

        val intent = MainNavActivity.createIntent(context, NavigationTab.CONVERSATIONS, notification)
        // NEW_TASK is needed to start an activity from an application context; CLEAR_TOP reuses an
        // existing MainNavActivity and drops activities above it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The request code is the current time masked to 28 bits, so it stays non-negative and
        // usually differs between calls, keeping FLAG_UPDATE_CURRENT from overwriting another
        // pending notification's extras; two calls in the same millisecond share one.
        return PendingIntent.getActivity(
            context,
            (System.currentTimeMillis() and 0xfffffff).toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createGenericIntentWithDeepLink(
        context: Context,
        deepLink: DeepLink?,
        mainScreenTab: NavigationTab = NavigationTab.COMMUNITIES
    ): PendingIntent {
        // The default tab is COMMUNITIES; showGenericNotification overrides it with HOME.
        val intent = MainNavActivity.createIntent(context, mainScreenTab, deepLink = deepLink)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return PendingIntent.getActivity(
            context,
            (System.currentTimeMillis() and 0xfffffff).toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createLoyaltyProgressPendingIntent(
        context: Context,
    ): PendingIntent {
        // Unlike the MainNavActivity intents, no launch flags are set on this intent before it is
        // wrapped.
        val intent = LoyaltyProgressActivity.createIntent(context = context)
        return PendingIntent.getActivity(
            context,
            (System.currentTimeMillis() and 0xfffffff).toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // endregion

    override fun showNewPersonalChatMessage(chatMessage: ChatMessage, fullName: String) {
        // Skipped for the room the user is viewing and while backgrounded; the final gate also
        // checks onboarding.
        if (currentActiveChatRoomId != chatMessage.roomId && !isInBackground) {
            val messageBody = chatMessage.message ?: "New message"

            // A missing message or a short room id is reported for research, but the notification
            // is still shown with the fallback text.
            if (chatMessage.message == null || chatMessage.roomId.length < 7) {
                logger.sendCustomException(
                    Exception(
                        "Research: environment - ${AppConfig.currentConfig().baseURL}, chatMessage - $chatMessage"
                    )
                )
            }

            val pendingIntent = createNewPersonalChatIntent(appContext, chatMessage)

            val builder = createBuilder(
                appContext,
                PERSONAL_CHATS_CHANNEL,
                fullName,
                messageBody,
                NotificationCompat.PRIORITY_MAX,
                pendingIntent,
            ).setDefaults(Notification.DEFAULT_ALL)

            // Derived from the room id, so a newer message from the same room replaces the older
            // notification, and dismissPersonalChatMessage can cancel it by recomputing the same
            // id.
            val notificationId = generateNotificationId(chatMessage.roomId)
            showNotificationWhileInForeground(appContext, notificationId, builder)
        }
    }

    /**
     * Sets the flag the gate and the chat paths read; entering background also clears all of this
     * app's shown notifications.
     */
    override fun setIsInBackground(inBackground: Boolean) {
        isInBackground = inBackground
        if (inBackground) {
            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(appContext)
            notificationManager.cancelAll()
        }
    }

    override fun setIsInOnboarding(inOnBoard: Boolean) {
        isInOnBoarding = inOnBoard
    }

    /**
     * Recomputes the room's notification id, so it only cancels what showNewPersonalChatMessage
     * posted for that room; an empty room id does nothing.
     */
    private fun dismissPersonalChatMessage(ctx: Context, roomId: String = currentActiveChatRoomId) {
        if (roomId.isNotEmpty()) {
            NotificationManagerCompat.from(ctx).cancel(generateNotificationId(roomId))
        }
    }


    // region subscriptions
    private fun subscribeToConnectionRequests() {
        // Consecutive equal requests are dropped, and requests are processed only while
        // MainNavActivity reports itself in the foreground.
        pusherManager.incomingMessageRequests
            .distinctUntilChanged()
            .filter { MainNavActivity.isForeground }
            .subscribeBy(
                onNext = {
                    showNewConnectionRequestMessage(it)
                }
            )
    }

    /**
     * The user lookup runs inside the coroutine, and any failure, including in the lookup, is
     * reported through the exception handler.
     */
    private fun showNewConnectionRequestMessage(data: ConnectionRequestData) {
        uiScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.sendCustomException(throwable)
        }) {
            // Same suppression as chat messages: no notification for the open room or while
            // backgrounded.
            if (currentActiveChatRoomId == data.roomId || isInBackground) {
                return@launch
            }

            val outgoingUser =
                usersRepo.userById(data.requestingUserId)
            val connectionRequestMessageText =
                appContext.getString(
                    R.string.connection_notification_text_placeholder,
                    outgoingUser.fullName
                )
            // A placeholder message carrying only room and requesting user ids, so tapping opens
            // the conversation for that room.
            val tempChat = ChatMessage()
            tempChat.roomId = data.roomId
            tempChat.userId = data.requestingUserId
            val pendingIntent = createNewPersonalChatIntent(appContext, tempChat)
            val builder =
                createBuilder(
                    appContext,
                    PERSONAL_UPDATES,
                    connectionRequestMessageText,
                    "",
                    NotificationCompat.PRIORITY_MAX,
                    pendingIntent,
                ).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)

            // Shares LOYALTY_UPDATES_ID with loyalty updates, so either one replaces the other.
            showNotificationWhileInForeground(appContext, LOYALTY_UPDATES_ID, builder)
        }
    }

    private fun subscribeToNewPrivateMessagesArrived() {
        pusherManager.newConversationMessageArrived.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (isShowMessage(it)) {
                        // Falls back to a default string resource when the sender is not in the
                        // store.
                        val displayName =
                            storeManager.getUserById(it.chatMessage.userId)?.fullName ?: appContext.getString(
                                R.string.local_push_notification_new_personal_msg_default_text
                            )
                        showNewPersonalChatMessage(it.chatMessage, displayName)
                    }
                }
            )
    }

    /**
     * Shows only messages from other users that the server flagged for notification.
     */
    private fun isShowMessage(message: ChatMessageWrapped): Boolean =
        userManager.currentUser.id != message.chatMessage.userId && message.showNotification

    private fun subscribeToPrivateOnSiteNotifications() {
        pusherManager.privateNotificationsOnSite
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notification ->
                when (PrivateNotificationType.from(notification.type)) {
                    // Only the two loyalty types produce a notification; every other private
                    // notification type is ignored.
                    PrivateNotificationType.COMPLETED_LOYALTY_BADGE,
                    PrivateNotificationType.LOYALTY_PROGRESS_UPDATE -> {
                        showLoyaltyUpdateNotification(notification)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
    }

    /**
     * observeForever keeps the observer registered with no lifecycle owner, for as long as this
     * manager lives.
     */
    private fun subscribeToLiveSessionNotifications() {
        pusherManager.liveSessionStateUpdate.observeForever {
            it.notification?.run {
                showGenericNotification(
                    NotificationUiData(
                        title = title,
                        subtitle = subtitle,
                        deepLink = deeplink,
                        imageUrl = imageUrl
                    )
                )
            }
        }
    }

    // endregion

    companion object {
        /**
         * Type tag put on the local chat payload that MainNavActivity receives.
         */
        private const val NOTIFICATION_TYPE = "LOCAL_PERSONAL_NOTIFICATION"

        private const val PERSONAL_CHATS_CHANNEL = "Personal Chat"
        private const val PERSONAL_CHATS_CHANNEL_DESC = "Displays a notification for incoming personal chat messages."

        private const val PERSONAL_UPDATES = "Personal Updates"
        private const val PERSONAL_UPDATES_CHANNEL_DESC = "Displays a notification for incoming personal updates."

        // range of the first characters of roomId used to generate notification id
        private const val ID_GENERATOR_START_INDEX = 0
        private const val ID_GENERATOR_END_INDEX = 6
        /**
         * Fallback id used by every room whose id cannot be converted.
         */
        private const val DEFAULT_ID = 1001

        /**
         * Fixed slot shared by loyalty updates and connection requests.
         */
        private const val LOYALTY_UPDATES_ID = 1002
        /**
         * Fixed slot for in-app and live-session notifications, so only the latest one is visible.
         */
        private const val GENERAL_NOTIFICATION_ID = 1004
    }


    /**
     * Every notification in this class passes through here; both flags must be false, otherwise
     * the builder is discarded without being posted.
     */
    fun showNotificationWhileInForeground(
        ctx: Context,
        notificationId: Int,
        builder: NotificationCompat.Builder
    ) {
        if (isInOnBoarding || isInBackground) {
            return
        }
        NotificationManagerCompat.from(ctx).notify(notificationId, builder.build())
    }

    /**
     * Common shape that the in-app and live-session events are mapped into before
     * showGenericNotification.
     */
    data class NotificationUiData(
        val title: String,
        val subtitle: String,
        val deepLink: String?,
        val imageUrl: String?,
    )
}
