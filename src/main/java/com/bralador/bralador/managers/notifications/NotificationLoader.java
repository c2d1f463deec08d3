package com.bralador.bralador.managers.notifications;

/**
 * Contract for loading notifications of one integer category.
 */
public interface NotificationLoader {
    void loadNotifications(int category);
}
