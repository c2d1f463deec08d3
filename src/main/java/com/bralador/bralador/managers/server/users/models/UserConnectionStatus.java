/*
 * Connection states between two users, each holding its server string, with unknown strings mapped
 * to NOT_CONNECTED.
 */
package com.bralador.bralador.managers.server.users.models;

public enum UserConnectionStatus {
    NOT_CONNECTED("NOT_CONNECTED"),
    BLOCKED("BLOCKED"),
    PENDING_OWN("PENDING_OWN"),
    PENDING_OTHER("PENDING_OTHER"),
    APPROVED("APPROVED");

    public String type;

    UserConnectionStatus(String type) {
        this.type = type;
    }

    /**
     * An instance method, so it is called on any constant, such as NOT_CONNECTED.from("APPROVED"),
     * which gives APPROVED. Null or unmatched input returns NOT_CONNECTED.
     */
    public UserConnectionStatus from(String type) {
        for (UserConnectionStatus userConnectionStatus : UserConnectionStatus.values()) {
            if (userConnectionStatus.type.equals(type)) {
                return userConnectionStatus;
            }
        }
        return NOT_CONNECTED;
    }
}
