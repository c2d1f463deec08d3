package com.bralador.bralador.events;

import com.bralador.bralador.managers.server.users.models.User;

/**
 * Told that a picked user's tag replaces the typed word in the text.
 */
public interface UserTagAddedListener {
    void onUserTagAdded(User user, String wordToReplace);
}
