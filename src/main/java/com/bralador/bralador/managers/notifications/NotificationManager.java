package com.bralador.bralador.managers.notifications;

import android.app.Activity;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bralador.bralador.managers.server.users.models.PrivateNotification;

/**
 * Contract for opening the screen that matches a tapped private notification, from an activity.
 */
public interface NotificationManager {

    void openRelevantScreen(PrivateNotification notification, Activity activity, LifecycleCoroutineScope lifecycleScopeProvider);
}
