package app.notify;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import app.notifycompat.AudioAttributesHelper;
import app.notifycompat.NotificationBuilder;
import app.notifycompat.NotificationCanceller;
import app.resources.ColorResolver;

import com.bralador.bralador.R;

/**
 * Posts one push notification per call. Nothing is posted while enabled is true.
 */
public final class NotificationPoster {

	public final Context context;
	public boolean enabled;

	public NotificationPoster (Application application) {
		this.context = application;
	}

	public final void postNotification (AppPushNotificationData appPushNotificationData) {
		if (!this.enabled) {
			Context context = this.context;
			NotificationBuilder builder = new NotificationBuilder (context, "BraladorChannelId");
			NotificationCanceller notificationCanceller = new NotificationCanceller (context);
			Uri defaultUri = RingtoneManager.getDefaultUri (2);
			builder.contentIntent = appPushNotificationData.pendingIntent;
			// Title and text both go through limitLength before they reach the builder.
			builder.title = NotificationBuilder.limitLength (appPushNotificationData.title);
			builder.text = NotificationBuilder.limitLength (appPushNotificationData.message);
			builder.setAutoCancel (true);
			// Icon, sound and audio fields are written on the builder's notification object
			// directly, so they must be set before build() is called.
			Notification notification = builder.notification;
			notification.icon = R.drawable.ic_notification_statusbar;
			builder.color = ColorResolver.getColor (context, R.color.primary);
			builder.largeIcon = null;
			notification.sound = defaultUri;
			notification.audioStreamType = -1;
			notification.audioAttributes = AudioAttributesHelper.build (AudioAttributesHelper.setUsage (AudioAttributesHelper.setContentType (AudioAttributesHelper.newBuilder (), 4), 5));

			// A return of 0 means POST_NOTIFICATIONS is granted. Without that permission the
			// notification is silently dropped.
			if (ColorResolver.checkSelfPermission (context, "android.permission.POST_NOTIFICATIONS") == 0) {
				notificationCanceller.post (appPushNotificationData.notificationId, builder.build ());
			}
		}
	}

}
