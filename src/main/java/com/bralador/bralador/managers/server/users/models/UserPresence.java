/*
 * Online presence states, each holding the server string, a string resource for its label, and the
 * View visibility to apply to an online indicator.
 */
package com.bralador.bralador.managers.server.users.models;

import android.view.View;

import com.bralador.bralador.R;

public enum UserPresence {
	AWAY("AWAY", R.string.away, View.GONE),
	ONLINE("AVAILABLE", R.string.active_now, View.VISIBLE);

	public String type;
	public int onlineIndicatorVisibility;
	public int displayString;

	UserPresence(String type, int stringId, int visibility) {
		this.type = type;
		this.displayString = stringId;
		this.onlineIndicatorVisibility = visibility;
	}

	/**
	 * Only "AVAILABLE" maps to ONLINE. Every other string, including null and "ONLINE" itself,
	 * gives AWAY, because the match is on type and not on name().
	 */
	public static UserPresence from(String type) {
		for (UserPresence userPresence : UserPresence.values()) {
			if (userPresence.type.equals(type)) {
				return userPresence;
			}
		}
		return UserPresence.AWAY;
	}
}
