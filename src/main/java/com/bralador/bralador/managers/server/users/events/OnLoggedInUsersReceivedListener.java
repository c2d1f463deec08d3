/*
 * Callback receiving the logged-in users, where each entry carries only a user id.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.managers.server.users.models.LoggedInUser;

import java.util.List;

public interface OnLoggedInUsersReceivedListener {
    void onLoggedInUsersReceived(List<LoggedInUser> loggedInUsers);
}
