/*
 * Source that hands out the current list of private notifications.
 */
package com.bralador.bralador.managers.notifications.store;

import com.bralador.bralador.managers.server.users.models.PrivateNotification;

import java.util.List;

public interface NotificationStore {
    List<PrivateNotification> getNotifications();
}
