package com.bralador.bralador.managers.notifications;

/**
 * Contract for push notifications: whether the user allows them, incoming payloads and tokens, and
 * the open room.
 */
public interface NotificationDisplayManager {
    boolean areNotificationsEnabled();
    void onPushNotificationArrived(PushNotificationPayload pushNotificationPayload);
    void onPushNotificationTokenUpdated(String token);
    void setCurrentRoomId(String roomId);
    void getPushNotificationToken();
}
