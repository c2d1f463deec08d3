package com.bralador.bralador.managers.notifications;

import com.bralador.bralador.managers.server.users.models.NotificationPayload;

import gf.b_2;

import java.io.Serializable;

/**
 * Only fields annotated with b_2 carry a JSON key here; source has none and is set separately.
 */
public class PushNotificationPayload implements Serializable {

    public String source; //not from json

    @b_2("payload")
    public NotificationPayload payload;
    @b_2("category")
    public String category;
    @b_2("type")
    public String type;
    @b_2("trackingId")
    public String trackingId;
    @b_2("alert")
    public String alert;
    @b_2("badge")
    public int badge;

    /**
     * Leaves out source, so two payloads from different sources can print identically.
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
