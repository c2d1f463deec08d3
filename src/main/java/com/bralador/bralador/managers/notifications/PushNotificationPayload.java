/*
 * Model of a push notification's content that Gson fills through the SerializedName keys. It is
 * Serializable, so the whole object can be stored or handed on as one unit.
 */
package com.bralador.bralador.managers.notifications;

import com.bralador.bralador.managers.server.users.models.NotificationPayload;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Only fields annotated with SerializedName carry a JSON key here; source has none and is set separately.
 */
public class PushNotificationPayload implements Serializable {

    public String source; //not from json

    @SerializedName("payload")
    public NotificationPayload payload;
    @SerializedName("category")
    public String category;
    @SerializedName("type")
    public String type;
    @SerializedName("trackingId")
    public String trackingId;
    @SerializedName("alert")
    public String alert;
    /**
     * badge is a primitive int, so when the key is absent it stays 0 rather than null.
     */
    @SerializedName("badge")
    public int badge;

    /**
     * source is left out of this string, so two payloads that differ only in source print the
     * same.
     */
    @Override
    public final String toString() {
        return "PushNotificationPayload{" +
                "payload=" + payload +
                ", category='" + category + '\'' +
                ", type='" + type + '\'' +
                ", trackingId='" + trackingId + '\'' +
                ", alert='" + alert + '\'' +
                ", badge=" + badge +
                '}';
    }

}
