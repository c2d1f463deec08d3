/*
 * Callback given the updated current user, tagged UiThreadEventListener like the other fetch
 * listeners.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.core.event.UiThreadEventListener;
import com.bralador.bralador.managers.server.users.models.User;

@UiThreadEventListener
public interface OnUserChangeListener {

	void onMeUserUpdated(User user);
}
