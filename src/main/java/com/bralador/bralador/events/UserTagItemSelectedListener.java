package com.bralador.bralador.events;

import com.bralador.bralador.managers.server.users.models.User;

/**
 * Told which user was picked from the tag suggestions list.
 */
public interface UserTagItemSelectedListener {
    void onTagsItemSelected(User user);
}
