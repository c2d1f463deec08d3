/*
 * Logout callback whose default body does nothing unless an implementer overrides it.
 */
package com.bralador.bralador.managers.server.interfaces;

public interface LoginListener {
    default void onLoggedOut() {

    }
}
