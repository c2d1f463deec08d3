/*
 * Wraps a NotificationCompat.Builder together with the id and optional tag used to post its result
 * through NotificationManagerCompat. Callers run build() first, which stores the built
 * Notification. They then call notificationNotify(), which posts that stored object under tag plus
 * id when a tag is set, or under the id alone otherwise.
 */
package com.bralador.bralador.managers.notifications.pugnotification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Create notification builders.
 */
public abstract class Builder {
    private static final String TAG = Builder.class.getSimpleName();

    protected NotificationCompat.Builder builder;
    protected Notification notification;
    protected NotificationManagerCompat notificationManager;
    protected int notificationId;
    protected String tag;

    public Builder(Context context, NotificationCompat.Builder builder, int id, String tag) {
        this.builder = builder;
        this.notificationId = id;
        this.tag = tag;
        notificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * Must run before any notificationNotify call, otherwise the stored notification is still null
     * when it is posted.
     */
    public void build() {
        notification = builder.build();
    }

    protected Notification notificationNotify() {
        if (tag != null) {
            return notificationNotify(tag, notificationId);
        } else {
            return notificationNotify(notificationId);
        }
    }

    protected Notification notificationNotify(int id) {
        notificationManager.notify(id, notification);
        return notification;
    }

    protected Notification notificationNotify(String tag, int id) {
        notificationManager.notify(tag, id, notification);
        return notification;
    }
}
