/*
 * Server counts used for badges; a key that is missing gives 0.
 */
package com.bralador.bralador.managers.server.users.models;

import com.google.gson.annotations.SerializedName;

public class NotificationBadgeResponse {

    @SerializedName("unreadPersonalRoomsCount")
    public int unreadPersonalRoomsCount;

    @SerializedName("unViewedNotificationCount")
    public int unViewedNotificationCount;
}
