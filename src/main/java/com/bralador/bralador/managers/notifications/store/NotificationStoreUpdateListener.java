/*
 * Callback told when the notification store changes, receiving the new private notifications.
 */
package com.bralador.bralador.managers.notifications.store;

import com.bralador.bralador.managers.server.users.models.PrivateNotification;

import java.util.List;

public interface NotificationStoreUpdateListener {
    void onNotificationStoreUpdated(List<PrivateNotification> newNotifications);
}
