/*
 * Callback with a single no-argument notice that the JWT expired.
 */
package com.bralador.bralador.managers.server.auth.interfaces.events;

public interface JWTTokenExpirationListener {
    void onJWTTokenExpired();
}
