/*
 * Enumerates connection states, each carrying a string code identical to its constant name, with a
 * lookup from code back to constant.
 */
package com.bralador.bralador.managers.server.users.models;

public enum ConnectionState {
    NOT_CONNECTED("NOT_CONNECTED"),
    BLOCKED("BLOCKED"),
    PENDING_OWN("PENDING_OWN"),
    PENDING_OTHER("PENDING_OTHER"),
    APPROVED("APPROVED");

    public String type;

    ConnectionState(String type) {
        this.type = type;
    }

    /**
     * Linear search over all constants by code; an unknown or null code falls back to
     * NOT_CONNECTED. As an instance method it must be called on some existing constant.
     */
    public ConnectionState from(String type) {
        for (ConnectionState connectionState : ConnectionState.values()) {
            if (connectionState.type.equals(type)) {
                return connectionState;
            }
        }
        return NOT_CONNECTED;
    }
}
