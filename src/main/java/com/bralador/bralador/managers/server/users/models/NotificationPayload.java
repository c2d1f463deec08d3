/*
 * Payload carried by a notification: the ids of requesting, accepting, reacting and viewing users,
 * the room, message and thread, display texts, a deep link, and the message and user tied to a
 * reaction. Gson sets only the keys that are present, so any field may be null.
 */
package com.bralador.bralador.managers.server.users.models;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationPayload implements Serializable {

    @SerializedName("requestingUserId")
    public String requestingUserId;

    @SerializedName("acceptingUserId")
    public String acceptingUserId;

    @SerializedName("roomId")
    public String roomId;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("text")
    public String text;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("title")
    public String title;

    @SerializedName("messageId")
    public String messageId;

    @SerializedName("reactingUserId")
    public String reactingUserId;

    /**
     * The reacted-to message with its updated reactions, sent with a reaction notification.
     */
    @SerializedName("chatMessage")
    public ChatMessage chatMessage;

    @SerializedName("reactingUser")
    public User reactingUser;

    @SerializedName("messageAuthorId")
    public String messageAuthorId;

    @SerializedName("userId")
    public String userId;

    @SerializedName("reactionType")
    public String reactionType;

    @SerializedName("viewerId")
    public String viewerId;

    @SerializedName("deepLink")
    public String deepLink;

    /**
     * Package-private, so only classes in this package can read it; Gson still fills it, because
     * it binds fields by reflection whatever their access.
     */
    @SerializedName("rootThreadAuthorId")
    String rootThreadAuthorId;

    @SerializedName("threadId")
    public String threadId;

    /**
     * Prints only the id-like fields and deepLink, leaving out the display texts, imageUrl, the
     * message, the reacting user and rootThreadAuthorId.
     */
    @Override
    public final String toString() {
        return "NotificationPayload{" +
                "requestingUserId='" + requestingUserId + '\'' +
                ", acceptingUserId='" + acceptingUserId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", messageId='" + messageId + '\'' +
                ", messageAuthorId='" + messageAuthorId + '\'' +
                ", reactingUserId='" + reactingUserId + '\'' +
                ", userId='" + userId + '\'' +
                ", reactionType='" + reactionType + '\'' +
                ", viewerId='" + viewerId + '\'' +
                ", deepLink='" + deepLink + '\'' +
                ", threadId='" + threadId + '\'' +
                '}';
    }
}
