/*
 * Contract for the real-time socket: logging in with a JWT, re-logging in from the token store,
 * subscribing to typed events and sending events.
 */
package com.bralador.bralador.managers.interfaces;

import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore;

public interface SocketManager
{
	void tryRelogin(JWTTokenStore jwtTokenStore);

	boolean isLoggedIn();

	void login(String jwt);

	void logout();

	<DataType> void subscribe(String eventName, Class<DataType> type);

	/**
	 * Unsubscribes by room id, while subscribe takes an event name.
	 */
	void unsubscribe(String roomId);

	void sendEventThroughSocket(String eventName, Object... params);
}
