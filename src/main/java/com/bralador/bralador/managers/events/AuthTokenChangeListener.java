/*
 * Callback that receives the new auth token string when it changes.
 */
package com.bralador.bralador.managers.events;

public interface AuthTokenChangeListener {
	void onAuthTokenUpdated(String authToken);
}
