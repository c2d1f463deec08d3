/*
 * These tests drive the push service as Robolectric creates it, inside the manifest's Application,
 * against the stub server that the SignedInStart rule provides. A new token is passed to
 * onNewToken and then looked up in the server's stored tokens for the rule's email. Incoming
 * messages are built by receive as an FCM data Bundle and fed to onMessageReceived, and the shadow
 * notification manager then shows what was posted. For a posted message, the notification's
 * pending intent is replayed into the launcher activity, and the next started activity is checked
 * to be the main screen carrying the tab and payload.
 */
package com.bralador.bralador.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.activities.SplashScreenActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.managers.notifications.PushNotificationPayload;
import app.deeplink.MainScreen;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

import app.notify.NotificationPoster;

@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class MyFirebaseMessagingServiceTest {
    /**
     * This deep link rides inside the payload JSON; the assertions only compare it back verbatim,
     * on the notification's intent and then on the main screen's intent.
     */
    private static final String LINK = "https://bralador.example/link?redirectType=USER_REVIEWS&reviewedUserId=reviewed-7";

    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void newTokenReachesTheServer() {
        // The rule's start runs before the service is created; the token is then checked against
        // the server's record for the rule's email.
        app.start();
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-1");
        // Drains pending work so that the token upload has reached the stub server before the
        // assertion reads it.
        SignedInStart.idle();
        assertEquals(List.of("push-token-1"), app.server().notifications().pushTokens(SignedInStart.EMAIL));
    }

    @Test
    public void messageIsPostedAndItsTapOpensTheLauncherThenTheMainScreenWithIt() {
        app.start();
        Application context = RuntimeEnvironment.getApplication();
        // Posting a notification needs this runtime permission on newer Android levels.
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The user leaves the app: the last screen to stop lets pushes show (BaseActivity.onStop).
        KoinJavaComponent.<NotificationPoster>get(NotificationPoster.class).enabled = false;

        receive("CONNECTION_REQUEST", LINK);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("BraladorChannelId", notification.getChannelId());
        // The service creates the channel as well as posting to it; the cast is needed because the
        // shadow returns its channels untyped.
        assertTrue(shadowOf(manager).getNotificationChannels().stream().anyMatch(c -> ((android.app.NotificationChannel) c).getId().equals("BraladorChannelId")));
        assertEquals("Ben wants to connect", shadowOf(notification).getContentTitle().toString());

        // getSavedIntent unwraps the PendingIntent, which targets the launcher rather than the
        // main screen, with the parsed payload serialized under "PAYLOAD".
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        PushNotificationPayload payload = (PushNotificationPayload) tap.getSerializableExtra("PAYLOAD");
        assertEquals(LINK, payload.payload.deepLink);

        // The launcher, signed in, opens the main screen on the message type's tab with the payload.
        Robolectric.buildActivity(SplashScreenActivity.class, tap).setup();
        Intent main = null;
        // The launcher starts the main screen asynchronously, so this loop drains work up to 30
        // times until a started activity is recorded. If none appears, main stays null and the
        // next line fails.
        for (int i = 0; i < 30 && main == null; i++) {
            SignedInStart.idle();
            main = shadowOf(context).getNextStartedActivity();
        }
        assertEquals(MainNavActivity.class.getName(), main.getComponent().getClassName());
        // The assertion shows that a CONNECTION_REQUEST message opens on the HOME tab.
        assertEquals(new MainScreen(MainNavActivity.MainTab.HOME), main.getParcelableExtra("DEEP_LINK"));
        assertEquals(LINK, ((PushNotificationPayload) main.getSerializableExtra("PAYLOAD")).payload.deepLink);
    }

    @Test
    public void onlyASignedInUsersMessageOfAKnownTypeWithADeepLinkIsPosted() {
        // The Firebase stand-in outlives a test in this process: an earlier test's user signs out.
        FirebaseAuth.getInstance().signOut();
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // While no user is signed in, the message is dropped, so nothing is posted.
        receive("CONNECTION_REQUEST", LINK);
        assertEquals("posted while signed out", 0, shadowOf(manager).getAllNotifications().size());

        app.start();
        KoinJavaComponent.<NotificationPoster>get(NotificationPoster.class).enabled = false;
        // A null link is written as JSON null, and the next message names a type the app does not
        // know. Neither one produces a notification, even while signed in.
        receive("CONNECTION_REQUEST", null);
        receive("NO_SUCH_TYPE", LINK);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    /** A push message as FCM delivers it: the payload's JSON under "payload", its text under "alert". */
    private static void receive(String type, String deepLink) {
        Bundle data = new Bundle();
        // null becomes the bare JSON literal; any other link is wrapped in quotes as a JSON
        // string.
        String link = deepLink == null ? "null" : "\"" + deepLink + "\"";
        data.putString("payload", "{\"type\":\"" + type + "\",\"payload\":{\"deepLink\":" + link + ",\"text\":\"Say hello\"}}");
        data.putString("alert", "Ben wants to connect");
        // Each call creates a fresh service and wraps the Bundle in a RemoteMessage, the way FCM
        // hands data messages over.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }
}
