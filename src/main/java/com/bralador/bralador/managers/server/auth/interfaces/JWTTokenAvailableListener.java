/*
 * Callback fired, with no arguments, once a JWT becomes available.
 */
package com.bralador.bralador.managers.server.auth.interfaces;

public interface JWTTokenAvailableListener {
    void onJWTTokenAvailable();
}
