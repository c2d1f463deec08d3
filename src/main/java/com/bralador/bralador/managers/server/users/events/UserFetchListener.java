/*
 * Callback for a fetched user, tagged UiThreadEventListener; it has the same signature as
 * SingleUserFetchListener.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.core.event.UiThreadEventListener;
import com.bralador.bralador.managers.server.users.models.User;

@UiThreadEventListener
public interface UserFetchListener {

    void onUserFetched(User user);
}
