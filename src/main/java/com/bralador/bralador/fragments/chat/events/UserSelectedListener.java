/*
 * Callback fired when a user is picked from a list.
 */
package com.bralador.bralador.fragments.chat.events;

import com.bralador.bralador.managers.server.users.models.User;

public interface UserSelectedListener {

    void onUserSelected(User user);
}
