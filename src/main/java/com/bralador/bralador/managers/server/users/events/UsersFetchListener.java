/*
 * Callback for a batch of fetched users, tagged with the UiThreadEventListener annotation.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.core.event.UiThreadEventListener;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.List;

@UiThreadEventListener
public interface UsersFetchListener {

	void onUsersFetched(List<User> users);
}
