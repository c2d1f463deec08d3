package com.bralador.bralador.managers.server.users.models;

import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.server.chat.models.ObjectWithId;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
     * Users of the notifications folded into this one, this one's own user first. Each user
     * appears once.
     */
    @SerializedName("aggregatedUsers")
    public List<User> aggregatedUsers = new ArrayList<>();

    /**
     * More than two users: the row names two of them and counts the others.
     */
    public boolean isAggregated() {
        return aggregatedUsers.size() > 2;
    }

    /**
     * Adds a user not yet listed (matched by id); a null user is skipped.
     */
    public void addAggregateUser(User user) {
        if (user == null) {
            return;
        }
        for (User listed : aggregatedUsers) {
            if (listed.getId().equals(user.getId())) {
                return;
            }
        }
        aggregatedUsers.add(user);
    }

    /**
     * The user this notification is about, per its type; null when the type names none.
     */
    public User getUser(StoreManager storeManager) {
        String userId = PrivateNotificationType.from(type).getUserId(this);
        return userId == null ? null : storeManager.getUserById(userId);
    }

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
