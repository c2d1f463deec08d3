package com.bralador.bralador.managers.notifications.pugnotification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Entry point for the app's posted notifications, bound to one context: removes a posted
 * notification by its id.
 */
public class BraladorPushNotification {

    private final NotificationManagerCompat notificationManager;

    private BraladorPushNotification(Context context) {
        notificationManager = NotificationManagerCompat.from(context);
    }

    public static BraladorPushNotification with(Context context) {
        return new BraladorPushNotification(context);
    }

    public void cancel(int id) {
        notificationManager.cancel(id);
    }
}
