/*
 * Handles Firebase Cloud Messaging events. New tokens are passed to the token repository. Data
 * messages for a signed-in user are parsed from JSON into a PushNotificationPayload and checked in
 * turn; one that passes becomes a posted notification whose tap opens the splash screen with a
 * main tab chosen from the payload type. A message that arrives with no signed-in user is only
 * logged as a NotLoggedInException.
 */
package com.bralador.bralador.fcm;

import android.app.PendingIntent;
import android.content.Intent;

import errors.NotLoggedInException;
import logging.LogFacade;
import app.notify.AppPushNotificationData;
import app.notify.NotificationPoster;
import org.koin.java.KoinJavaComponent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.activities.SplashScreenActivity;
import com.bralador.bralador.managers.notifications.NotificationDisplayManager;
import com.bralador.bralador.managers.diimpls.gsonconverter.JsonConverter;
import com.bralador.bralador.managers.notifications.PushNotificationPayload;
import com.bralador.bralador.managers.server.users.models.PrivateNotificationType;
import app.deeplink.MainScreen;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /** Keeps a new push token and reports it to the server while a user is signed in. */
    public final NotificationDisplayManager tokenRepository;
    public final NotificationPoster notificationDisplayer;
    public final JsonConverter gsonConverter;
    public final LogFacade logger;
    public final FirebaseAuth authProvider;

    /**
     * Every dependency except FirebaseAuth comes from the global Koin container, so the container
     * must already be started when Android creates this service.
     */
    public MyFirebaseMessagingService() {

        this.tokenRepository = (NotificationDisplayManager)KoinJavaComponent.get(NotificationDisplayManager.class);
        this.notificationDisplayer = (NotificationPoster)KoinJavaComponent.get(NotificationPoster.class);
        this.gsonConverter = (JsonConverter)KoinJavaComponent.get(JsonConverter.class);
        this.logger = (LogFacade)KoinJavaComponent.get(LogFacade.class);
        this.authProvider = FirebaseAuth.getInstance();
    }

    /**
     * A null or empty type maps to HOME, HUMANA_SURVEY_REMINDER maps to COMMUNITIES, and every
     * other type maps to HOME.
     */
    public static MainScreen resolveNavTarget(PushNotificationPayload pushNotificationPayload) {
        String pTypeString = pushNotificationPayload.type;
        if ((pTypeString == null) || pTypeString.isEmpty()) {
            return new MainScreen(MainNavActivity.MainTab.HOME);
        }
        PrivateNotificationType pushNotificationType = PrivateNotificationType.from(pushNotificationPayload.type);
        switch (pushNotificationType) {
            case HUMANA_SURVEY_REMINDER:
                return new MainScreen(MainNavActivity.MainTab.COMMUNITIES);
            default:
                return new MainScreen(MainNavActivity.MainTab.HOME);
        }
    }
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        FirebaseUser currentUser = authProvider.getCurrentUser();
        if (currentUser != null) {
            //Handle Fcm responses in this block
            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                logger.debug("MyFirebaseMessagingService", "Message data payload : " + remoteMessage.getData());

                try {
                    // Only the "payload" entry is parsed as JSON, and "alert" is copied over as a
                    // raw string. Any exception thrown from here on is caught below and logged,
                    // and no notification is shown.
                    PushNotificationPayload pushNotificationPayload = gsonConverter.fromJson(PushNotificationPayload.class, remoteMessage.getData().get("payload"));
                    pushNotificationPayload.alert = remoteMessage.getData().get("alert");
                    // Returns without showing anything when the inner payload or its deep link is
                    // missing, and also whenever the displayer's enabled field is true.
                    if ((pushNotificationPayload.payload == null) || (pushNotificationPayload.payload.deepLink == null) || notificationDisplayer.enabled) {
                        logger.logMessage("cant display notification that doesnt have a deep link:" + pushNotificationPayload);
                        return;
                    }

                    Intent intent = SplashScreenActivity.Companion.buildIntent(this, resolveNavTarget(pushNotificationPayload), pushNotificationPayload);
                    // The request code is the clock masked to its low 28 bits, so it always falls
                    // in 0..268435455 and is never negative. Posts made at different times are
                    // unlikely to share a code, so FLAG_UPDATE_CURRENT does not replace an earlier
                    // notification's extras.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this,(int) (System.currentTimeMillis() & 0xfffffff),intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    String pushType = pushNotificationPayload.type;
                    PrivateNotificationType pnt = PrivateNotificationType.from(pushType);
                    // A type string that maps to NONE is dropped here, and a message with no
                    // "alert" entry is dropped by the next check.
                    if (pnt == PrivateNotificationType.NONE) {
                        logger.logMessage("will not display notification, did not find notification of type:" + pushType);
                        return;
                    }

                    if (pushNotificationPayload.alert == null) {
                        logger.logMessage("will not display notification, cant display empty alert:" + pushNotificationPayload.type);
                        return;
                    }

                    logger.logMessage("displaying notification of type:" + pnt.name());

                    // Now create a notification to appear in the notification bar
                    AppPushNotificationData notificationModel = new AppPushNotificationData(pendingIntent, pnt.ordinal(), pushNotificationPayload.alert ,pushNotificationPayload.payload.text);
                    notificationDisplayer.postNotification(notificationModel);
                } catch (Exception e) {
                    logger.error("MyFirebaseMessagingService", "Got exception when trying to parse the json payload" + e);
                    logger.logThrowable(new Exception("TAG, , e.message", e));

                }
            }
        } else {
            //We got a push msg yet we're not logged in. Only report it.
            logger.logThrowable(new NotLoggedInException("Got push message with " + remoteMessage + " but not logged in"));
        }
    }

    @Override
    public final void onNewToken(String newToken) {
        System.out.println("token refreshed");
        tokenRepository.onPushNotificationTokenUpdated(newToken);
    }
}
