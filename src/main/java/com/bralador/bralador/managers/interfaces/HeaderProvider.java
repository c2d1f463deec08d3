/*
 * Builds the map of request headers from app and device details and the stored JWT.
 */
package com.bralador.bralador.managers.interfaces;

import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore;

import java.util.Map;

public interface HeaderProvider
{
	Map<String, String> getHeaders(ApplicationManager applicationManager, JWTTokenStore jwtTokenStore);
}
