/*
 * Login and user callbacks whose three hooks default to no-ops, so implementers override only what
 * they handle.
 */
package app.callbacks2;

import com.bralador.bralador.managers.server.users.models.User;

import app.auth.AuthProvider;

public interface ActionCallbacks {

    default void onMessage(String message) {
    }

    default void onUserLoaded(User user) {
    }

    default void onLoginProvider(AuthProvider provider) {
    }
}
