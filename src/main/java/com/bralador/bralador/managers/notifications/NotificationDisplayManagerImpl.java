/*
 * Keeps the push token in preferences and reports it to the server when a token arrives while
 * logged in, and again once authentication completes. The constructor registers with the EventBus
 * and, on Android O and later, creates the notification channel. A connectivity event only sets
 * reloadPushToken. The next move to the foreground then calls getPushNotificationToken once and
 * clears the flag. Shown notifications are cancelled when a connection is approved and on logout.
 * Payload arrival, room tracking and token fetching do nothing here.
 */
package com.bralador.bralador.managers.notifications;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventBus;
import com.bralador.bralador.core.event.Subscriber;
import com.bralador.bralador.core.event.UiThreadEventListener;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.events.OnConnectivityStatusChangeListener;
import com.bralador.bralador.managers.PreferencesManager;
import com.bralador.bralador.managers.foreground.AppForegroundListener;
import com.bralador.bralador.managers.interfaces.Authenticator;
import com.bralador.bralador.managers.notifications.pugnotification.BraladorPushNotification;
import com.bralador.bralador.managers.server.auth.interfaces.events.AuthActionResult;
import com.bralador.bralador.managers.server.base.BaseCallback;
import com.bralador.bralador.managers.server.chat.impls.UserConnectionListenerImpl;
import com.bralador.bralador.managers.server.interfaces.LoginListener;
import com.bralador.bralador.managers.server.notifications.NotificationService;
import com.bralador.bralador.managers.server.notifications.TokenBody;
import com.bralador.bralador.managers.server.users.events.UserConnectionListener;
import com.bralador.bralador.managers.server.users.models.PrivateNotificationType;
import com.bralador.bralador.managers.server.users.models.User;

public class NotificationDisplayManagerImpl implements NotificationDisplayManager, AuthActionResult, OnConnectivityStatusChangeListener, AppForegroundListener, LoginListener, Constants {

    private final static String TAG = NotificationDisplayManagerImpl.class.getSimpleName();
    private final PreferencesManager mPreferencesManager;
    private final NotificationService mNotificationService;
    private final Logger mLogger;
    private final Authenticator mAuthenticator;
    private final Context context;
    private boolean reloadPushToken;

    public NotificationDisplayManagerImpl(Context context, PreferencesManager preferencesManager, NotificationService notificationService, Logger logger, Authenticator authenticator) {
        this.mPreferencesManager = preferencesManager;
        this.mNotificationService = notificationService;
        this.mLogger = logger;
        this.mAuthenticator = authenticator;
        EventBus.getInstance().register(this);
        this.context = context;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel whose id already exists does not duplicate it; it only updates
            // the name and description. Notifications must be posted with this same id to appear
            // in the channel.
            NotificationChannel channel = new NotificationChannel("BraladorChannelId", "Bralador", importance);
            channel.setDescription("Bralador Channel");
            android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }


    @Override
    public void onPushNotificationArrived(PushNotificationPayload pushNotificationPayload) { }

    @Override
    public void onPushNotificationTokenUpdated(String token) {
        // The token is saved even when logged out, so onUserAuthenticationCompleted can report it
        // later.
        mPreferencesManager.pushNotificationToken.set(token);
        if (mAuthenticator.isLoggedIn()) {
            // Only success is handled here; the server call is skipped entirely when no user is
            // logged in.
            mNotificationService.reportToken(new TokenBody(token)).enqueue(new BaseCallback<Void>() {
                @Override
                public void onSuccess(Void response) {
                    super.onSuccess(response);
                    mLogger.d(TAG, "sent push token to the server:" + token);
                }
            });
        }
    }

    /**
     * The annotations let the event bus deliver user-connection events to this listener; nothing
     * in this class reads the field directly.
     */
    @SuppressWarnings("unused")
    @Subscriber
    @UiThreadEventListener
    private UserConnectionListener userConnectionListener = new UserConnectionListenerImpl() {
        @Override
        public void onUserConnectionApproved(User user) {
            // The notification id is the enum ordinal, so reordering PrivateNotificationType would
            // change which notification gets cancelled.
            BraladorPushNotification.with(context).cancel(PrivateNotificationType.CONNECTION_REQUEST.ordinal());
        }
    };

    @Override
    public void onUserAuthenticationCompleted(User user) {
        // Resends the stored token so that one received before login still reaches the server.
        onPushNotificationTokenUpdated(mPreferencesManager.pushNotificationToken.get());
    }

    @Override
    public void setCurrentRoomId(String roomId) { }

    @Override
    public void onConnected() {
        mLogger.d(TAG, "retry getting push notification token");
        // A retry is not started here; it waits until the app next comes to the foreground.
        reloadPushToken = true;
    }

    @Override
    public void onAppBecameForeground() {
        if (reloadPushToken) {
            getPushNotificationToken();
            // Clearing the flag means further foreground events do not fetch again until the next
            // onConnected.
            reloadPushToken = false;
        }
    }

    @Override
    public void getPushNotificationToken() { }

    @Override
    public void onLoggedOut() {
        // Every private notification type's id (its ordinal) is cancelled, so nothing stays on
        // screen after logout.
        for (PrivateNotificationType notificationType : PrivateNotificationType.values()) {
            BraladorPushNotification.with(context).cancel(notificationType.ordinal());
        }
    }
}
