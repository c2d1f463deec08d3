package com.bralador.bralador.managers.events;

public interface ExistingUserListener {
    /**
     * Receives the id of the user reported as existing.
     */
    void onUserExists(String userId);
}
