package com.bralador.bralador.events;

/**
 * Told through the event bus when the device gains or loses its network connection.
 */
public interface OnConnectivityStatusChangeListener {
    void onConnected();

    /** Listeners that only act on reconnection leave this empty. */
    default void onDisconnected() { }
}
