/*
 * Callbacks for connections that are sent, approved or blocked; a failed block has a default no-op
 * and receives only the user id.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.managers.server.users.models.User;

public interface UserConnectionListener {

	void onUserConnectionSent(User userConnection);

	void onUserConnectionApproved(User userConnection);

	void onUserConnectionBlocked(User blockedUser);

	default void onUserConnectionFailedToBlock(String userId) { }
}
