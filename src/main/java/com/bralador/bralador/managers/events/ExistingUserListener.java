package com.bralador.bralador.managers.events;

public interface ExistingUserListener {
    /**
     * Receives the provider that holds the looked-up email (null when no account holds it).
     */
    void onUserExists(String provider);
}
