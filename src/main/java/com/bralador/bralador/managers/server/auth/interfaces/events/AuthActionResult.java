/*
 * Receives authentication progress; every method has an empty default, so implementers override
 * only the stages they need, from start to completion or failure.
 */
package com.bralador.bralador.managers.server.auth.interfaces.events;

import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider;
import com.bralador.bralador.managers.server.users.models.User;

public interface AuthActionResult {

    default void onUserExistsWithDifferentProvider(String email) {
    }

    default void onUserAuthenticationStarted(AuthProvider socialLoginProvider) {
    }

    default void onUserAuthenticationFailed(String errorMessage) {
    }

    default void onUserAuthenticationCompleted(User userDto) {
    }
}
