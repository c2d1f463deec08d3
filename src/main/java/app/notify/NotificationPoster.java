/*
 * Builds and shows one auto-cancelling status bar notification from push data. It uses the
 * "BraladorChannelId" channel, the status bar icon, the primary color and the default sound URI. A
 * notification is posted only while enabled is false and only when the notification permission is
 * granted.
 */
package app.notify;

import android.app.Application;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bralador.bralador.R;

public final class NotificationPoster {

	public final Context context;
	/**
	 * Starts false, so nothing blocks posting until this is set to true.
	 */
	public boolean enabled;

	public NotificationPoster (Application application) {
		this.context = application;
	}

	public final void postNotification (AppPushNotificationData appPushNotificationData) {
		if (!this.enabled) {
			Context context = this.context;
			NotificationCompat.Builder builder = new NotificationCompat.Builder (context, "BraladorChannelId");
			NotificationManagerCompat notificationCanceller = NotificationManagerCompat.from (context);
			Uri defaultUri = RingtoneManager.getDefaultUri (2);
			builder.setContentIntent (appPushNotificationData.pendingIntent);
			// The builder cuts title and text to its length limit.
			builder.setContentTitle (appPushNotificationData.title);
			builder.setContentText (appPushNotificationData.message);
			builder.setAutoCancel (true);
			builder.setSmallIcon (R.drawable.ic_notification_statusbar);
			builder.setColor (ContextCompat.getColor (context, R.color.primary));
			builder.setLargeIcon ((android.graphics.Bitmap) null);
			// The default stream with sonification content and notification usage.
			builder.setSound (defaultUri);

			// 0 means the permission is granted; without it, the built notification is dropped
			// without error. Posting again with the same notificationId replaces the shown
			// notification.
			if (ContextCompat.checkSelfPermission (context, "android.permission.POST_NOTIFICATIONS") == 0) {
				notificationCanceller.notify (appPushNotificationData.notificationId, builder.build ());
			}
		}
	}

}
