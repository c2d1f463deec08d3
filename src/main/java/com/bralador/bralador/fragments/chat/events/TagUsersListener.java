/*
 * Callback delivering the list of users found for a tag lookup.
 */
package com.bralador.bralador.fragments.chat.events;

import com.bralador.bralador.managers.server.users.models.User;

import java.util.List;

public interface TagUsersListener {

    void onTagUsersReceived(List<User> users);
}
