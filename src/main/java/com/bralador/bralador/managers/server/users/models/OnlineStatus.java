/*
 * Maps a presence code to a display string resource and the visibility of an online indicator;
 * AWAY hides the indicator, ONLINE shows it.
 */
package com.bralador.bralador.managers.server.users.models;

import android.view.View;

import com.bralador.bralador.R;

public enum OnlineStatus {
    AWAY("AWAY", R.string.away, View.GONE),
    /**
     * ONLINE's code is "AVAILABLE", not its own name, so lookups by code must use that string.
     */
    ONLINE("AVAILABLE", R.string.active_now, View.VISIBLE);

    public String type;
    public int displayString;
    public int onlineIndicatorVisibility;

    OnlineStatus(String type, int displayString, int onlineIndicatorVisibility) {
        this.type = type;
        this.displayString = displayString;
        this.onlineIndicatorVisibility = onlineIndicatorVisibility;
    }

    /**
     * Unknown or null codes resolve to AWAY, which hides the indicator.
     */
    public static OnlineStatus from(String type) {
        for (OnlineStatus onlineStatus : OnlineStatus.values()) {
            if (onlineStatus.type.equals(type)) {
                return onlineStatus;
            }
        }
        return AWAY;
    }
}
