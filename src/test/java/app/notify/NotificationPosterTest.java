/*
 * Posts the same notification data three times through NotificationPoster under changing
 * conditions and reads what reached the shadowed NotificationManager. The first post lacks the
 * notification permission and the second has enabled set, so only the third, with the permission
 * and enabled false, may appear. The notification is looked up by id 7, the id given to
 * AppPushNotificationData.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationPosterTest {

    @Test
    public void postsOnlyWhenNotSuppressedAndPermitted() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The same PendingIntent is compared at the end with the posted notification's
        // contentIntent.
        PendingIntent intent = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        AppPushNotificationData data = new AppPushNotificationData(intent, 7, "New reply", "See the thread");
        NotificationPoster poster = new NotificationPoster(app);

        // Without POST_NOTIFICATIONS nothing is posted; with it, a started screen (enabled)
        // still suppresses pushes.
        poster.postNotification(data);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        poster.enabled = true;
        poster.postNotification(data);
        // Size 0 after two posts covers both the missing-permission case and the enabled case.
        assertEquals(0, shadowOf(manager).size());

        poster.enabled = false;
        poster.postNotification(data);
        assertEquals(1, shadowOf(manager).size());
        // Id 7 and the title "New reply" both come from the AppPushNotificationData built above.
        assertEquals("New reply", shadowOf(shadowOf(manager).getNotification(7)).getContentTitle().toString());
        assertEquals(intent, shadowOf(manager).getNotification(7).contentIntent);
    }
}
