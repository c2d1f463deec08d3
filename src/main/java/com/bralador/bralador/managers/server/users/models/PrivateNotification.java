package com.bralador.bralador.managers.server.users.models;

import com.bralador.bralador.managers.server.chat.models.ObjectWithId;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * isOnSite is boxed, so a missing key stays null instead of reading false.
 */
public class PrivateNotification extends ObjectWithId implements Serializable {

    @SerializedName("triggerDate")
    public String triggerDate;

    @SerializedName("isOnSite")
    public Boolean isOnSite;

    @SerializedName("type")
    public String type;

    @SerializedName("onSiteNotificationId")
    public String onSiteNotificationId;

    @SerializedName("payload")
    public NotificationPayload payload;

    @SerializedName("displayType")
    public NotificationsDisplayType displayType;

    @SerializedName("unreadRoomsCount")
    public int unreadRoomsCount;

    @SerializedName("unViewedNotificationCount")
    public int unViewedNotificationCount;

    @SerializedName("readDate")
    public String readDate;

    /**
     * The list reference is final, but its contents can still be changed.
     */
    public final ArrayList extras = new ArrayList();

    @SerializedName("abTestGroup")
    public String abTestGroup;

    @SerializedName("abTestName")
    public String abTestName;

    /**
     * triggerDate, displayType, readDate and extras are not printed.
     */
    @Override
    public final String toString() {
        return "PrivateNotification{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", onSiteNotificationId='" + onSiteNotificationId + '\'' +
                ", payload=" + payload +
                ", unreadRoomsCount=" + unreadRoomsCount +
                ", unViewedNotificationCount=" + unViewedNotificationCount +
                ", abTestGroup='" + abTestGroup + '\'' +
                ", abTestName='" + abTestName + '\'' +
                ", isOnSite='" + isOnSite + '\'' +
                '}';
    }

}
