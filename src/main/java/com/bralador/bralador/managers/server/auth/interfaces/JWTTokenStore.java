/*
 * Source of the current JWT; HeaderInterceptor treats null as absent.
 */
package com.bralador.bralador.managers.server.auth.interfaces;

public interface JWTTokenStore {
    String getJWTToken();
}
