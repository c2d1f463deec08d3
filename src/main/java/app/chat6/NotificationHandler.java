/*
 * Posts local chat notifications and wires up app events for the current user. The constructor
 * starts five coroutines on a main-thread scope, three running SettingsObserver blocks and two
 * running InAppPopupCollector blocks, each paired with a NotificationErrorHandler of its own mode.
 * It also registers a permanent observer on PusherManager's live-session updates. Posting is
 * gated: showNotification only notifies while both isActive and isForeground are false, and both
 * start true. Static helpers create a high-importance channel, build a notification, and make the
 * PendingIntent that opens the conversations tab for a message.
 */
package app.chat6;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.managers.notifications.PushNotificationPayload;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.users.models.NotificationPayload;

import java.math.BigInteger;

public final class NotificationHandler implements app.chat6.Tagged, AppNotifier {
    public static final int NO_FLAGS = 0;
    public final Context context;
    public final app.deeplink.DeepLinkHandler deepLinkHandler;
    public String currentRoomId;

    /**
     * Both flags start true in the constructor, which keeps showNotification from posting until
     * other code sets them to false.
     */
    public boolean isForeground;
    public boolean isActive;
    public final app.feature.SingleLiveEvent pendingActions;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final app.startup.CurrentUserChecker currentUserChecker;
    public final logging.LogFacade logger;
    public final com.bralador.bralador.sockets.PusherManager pusherManager;
    public final com.bralador.bralador.repositories.UsersRepo usersRepo;
    public final com.bralador.bralador.managers.StoreManager storeManager;

    public NotificationHandler(logging.LogFacade logger, Context context,
                               com.bralador.bralador.sockets.PusherManager pusherManager,
                               app.startup.CurrentUserChecker currentUserChecker,
                               com.bralador.bralador.repositories.UsersRepo usersRepo,
                               com.bralador.bralador.managers.StoreManager storeManager,
                               app.deeplink.DeepLinkHandler deepLinkHandler,
                               app.common.ImageManager imageManager) {
        logger.getClass();
        context.getClass();
        pusherManager.getClass();
        currentUserChecker.getClass();
        usersRepo.getClass();
        storeManager.getClass();
        deepLinkHandler.getClass();
        imageManager.getClass();
        this.isForeground = true;
        this.isActive = true;
        this.currentRoomId = "";
        this.pendingActions = new app.feature.SingleLiveEvent();
        this.logger = logger;
        this.context = context;
        this.pusherManager = pusherManager;
        this.currentUserChecker = currentUserChecker;
        this.usersRepo = usersRepo;
        this.storeManager = storeManager;
        this.deepLinkHandler = deepLinkHandler;
        // MainScope runs on the main dispatcher with a supervisor job, so one failing child does
        // not cancel its siblings; nothing in this class cancels the scope.
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        this.scope = scope;
        app.chat6.NotificationErrorHandler key = new app.chat6.NotificationErrorHandler(this, 6);
        app.chat6.SettingsObserver settings = new app.chat6.SettingsObserver(this, 2);
        // Each launch passes a NotificationErrorHandler with a different mode (6, 5, 3, 7, 4)
        // beside its block, so failures can be told apart by block.
        coroutines.CoroutineLauncher.launch(scope, key, null, settings, 2);
        NotificationErrorHandler notificationErrorHandler2 = new app.chat6.NotificationErrorHandler(this, 5);
        SettingsObserver settingsObserver2 = new app.chat6.SettingsObserver(this, 1);
        coroutines.CoroutineLauncher.launch(this.scope, notificationErrorHandler2, null, settingsObserver2, 2);
        NotificationErrorHandler notificationErrorHandler3 = new app.chat6.NotificationErrorHandler(this, 3);
        SettingsObserver settingsObserver3 = new app.chat6.SettingsObserver(this, 0);
        coroutines.CoroutineLauncher.launch(this.scope, notificationErrorHandler3, null, settingsObserver3, 2);
        // Live session updates carry the notification shown for a mentored session.
        androidx.lifecycle.LiveData resetLiveData = this.pusherManager.getLiveSessionStateUpdate();
        ms.DispatchLambda lambda = new ms.DispatchLambda(this, 23);
        app.lifecycle.ObserverAdapter adapter = new app.lifecycle.ObserverAdapter(lambda, 12);
        // observeForever ties the observer to no lifecycle, so it stays registered until removed,
        // and nothing in this class removes it.
        resetLiveData.observeForever(adapter);
        NotificationErrorHandler notificationErrorHandler5 = new app.chat6.NotificationErrorHandler(this, 7);
        InAppPopupCollector rateUsCollector = new app.chat6.InAppPopupCollector(this, 1);
        coroutines.CoroutineLauncher.launch(this.scope, notificationErrorHandler5, null, rateUsCollector, 2);
        NotificationErrorHandler notificationErrorHandler6 = new app.chat6.NotificationErrorHandler(this, 4);
        InAppPopupCollector inAppNotificationCollector = new app.chat6.InAppPopupCollector(this, 0);
        coroutines.CoroutineLauncher.launch(this.scope, notificationErrorHandler6, null, inAppNotificationCollector, 2);
    }

    /**
     * Calling this again with the same channelId does not add a second channel;
     * NotificationChannel needs API 26 or later.
     */
    public static void createNotificationChannel(android.content.Context context, String channelId, String channelName) {
        context.getClass();
        // channelId serves as both the id and the visible name;
        // channelName only sets the description.
        NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(channelName);
        // "notification" is the service name for NotificationManager; getClass() throws
        // NullPointerException if the service comes back null.
        Object systemService = context.getSystemService("notification");
        systemService.getClass();
        ((NotificationManager) systemService).createNotificationChannel(channel);
    }

    /**
     * Returns the builder without building or posting it, so callers can add more settings before
     * passing it to showNotification.
     */
    public static androidx.core.app.NotificationCompat.Builder buildNotification(NotificationHandler handler, android.content.Context context, String channelId,
                                                                 String title, String content, android.app.PendingIntent pendingIntent) {
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.ic_notification_statusbar);
        // Title and content are both cut to the builder's length limit. The content is passed
        // again for the expanded big-text view.
        builder.setContentTitle(title);
        builder.setContentText(content);
        androidx.core.app.NotificationCompat.BigTextStyle notificationStyle = new androidx.core.app.NotificationCompat.BigTextStyle();
        notificationStyle.bigText(content);
        builder.setStyle(notificationStyle);
        // The priority only matters where notification channels do not exist; where they do, the
        // channel's IMPORTANCE_HIGH decides how the notification is shown.
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX);
        int color = context.getColor(R.color.primary);
        builder.setColor(color);
        builder.setContentIntent(pendingIntent);
        return builder;
    }

    /**
     * If either flag is true, the builder is dropped. Posting under an id that is already shown
     * replaces that notification rather than adding one.
     */
    public final void showNotification(android.content.Context context, int notificationId, androidx.core.app.NotificationCompat.Builder builder) {
        if (!this.isActive && !isForeground) {
            androidx.core.app.NotificationManagerCompat notificationCanceller = androidx.core.app.NotificationManagerCompat.from(context);
            notificationCanceller.notify(notificationId, builder.build());
        }
    }

    /**
     * Opens MainNavActivity on the conversations tab with a payload typed
     * LOCAL_PERSONAL_NOTIFICATION that carries the message id and room id.
     */
    public static android.app.PendingIntent createChatPendingIntent(android.content.Context context, ChatMessage chatMessage) {
        NotificationPayload payload = new NotificationPayload();
        String messageId = chatMessage.getId();
        payload.messageId = messageId;
        String roomId = chatMessage.roomId;
        payload.roomId = roomId;
        PushNotificationPayload pushPayload = new PushNotificationPayload();
        pushPayload.payload = payload;
        String localNotificationType = "LOCAL_PERSONAL_NOTIFICATION";
        pushPayload.type = localNotificationType;
        boolean isFirstLaunch = MainNavActivity.Companion.isFirstLaunch();
        MainNavActivity.MainTab conversationsTab = MainNavActivity.MainTab.CONVERSATIONS;
        Intent intent = MainNavActivity.Companion.createIntent(
                context, conversationsTab, pushPayload, null);
        // NEW_TASK lets the activity start from a non-activity context; CLEAR_TOP closes any
        // activities above an existing MainNavActivity in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Masking keeps the low 28 bits, so the code is never negative: millis ending in hex
        // 12345678 give 0x02345678.
        int requestCode = (int) (System.currentTimeMillis() & 0xfffffffL);
        // Because the request code changes each
        // time, earlier notifications keep their own extras.
        android.app.PendingIntent pendingIntent = android.app.PendingIntent.getActivity(context, requestCode, intent, android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
        pendingIntent.getClass();
        return pendingIntent;
    }

    // Builds a numeric id from the char codes of the first six characters; falls back to 1001 on failure.
    public final int hashRoomId(String roomId) {
        try {
            int beginIndex = 0;
            int endIndex = 6;
            // A roomId shorter than six characters throws StringIndexOutOfBoundsException, and a
            // null one throws NullPointerException; both land in the catch.
            String subStr = roomId.substring(beginIndex, endIndex);
            StringBuilder asciiBuilder = new StringBuilder();
            char[] charArray = subStr.toCharArray();
            charArray.getClass();
            // For example, "abcdef" joins 97, 98, 99, 100, 101, 102 into the digit string
            // "979899100101102".
            for (char charVal : charArray) {
                asciiBuilder.append((int) charVal);
            }
            String asciiStr = asciiBuilder.toString();
            BigInteger bigInteger = new BigInteger(asciiStr);
            // intValue keeps only the low 32 bits of that large number, so different room ids can
            // map to the same id.
            return Math.abs(bigInteger.intValue());
        } catch (Exception exception) {
            app.config.ApiEnvironment.Companion.getClass();
            String baseUrl = app.config.ConfigLookup.findCurrent().getBaseURL();
            String errorMessage = exception.getMessage();
            String env = new StringBuilder("environment - ").append(baseUrl).append(", roomId - ").append(roomId).append(", errorMessage - ").append(errorMessage).toString();
            Throwable cause = exception.getCause();
            // The new exception keeps the original's cause but not the original itself, so its
            // stack trace starts in this method.
            Exception logException = new Exception(env, cause);
            logger.logThrowable(logException);
            return 1001;
        }
    }
}
