/*
 * Callback that receives a page count together with the list of newly loaded private
 * notifications.
 */
package com.bralador.bralador.managers.notifications.store;

import com.bralador.bralador.managers.server.users.models.PrivateNotification;

import java.util.List;

public interface NotificationLoadedListener {
    void onNotificationsLoaded(int pages, List<PrivateNotification> newNotifications);
}
