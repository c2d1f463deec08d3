/*
 * OkHttp interceptor that stamps each request passing through it with device and build headers, a
 * JSON content type and, when a JWT is stored, a Bearer Authorization header. All of these are
 * built fresh per request by getHeaders. Requests whose URL contains "authenticate" have
 * Authorization stripped after the headers are applied. getHeaders also serves the HeaderProvider
 * interface and takes its collaborators as arguments.
 */
package com.bralador.bralador.managers.server.base;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.interfaces.ApplicationManager;
import com.bralador.bralador.managers.interfaces.HeaderProvider;
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor, HeaderProvider, EventSender, Constants {

    private ApplicationManager mApplicationManager;
    private JWTTokenStore mJwtTokenStore;
    private final Logger mLogger;

    public HeaderInterceptor(ApplicationManager applicationManager, JWTTokenStore jwtTokenStore, final Logger logger) {
        this.mApplicationManager = applicationManager;
        this.mJwtTokenStore = jwtTokenStore;
        this.mLogger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        Map<String, String> headers = getHeaders(mApplicationManager, mJwtTokenStore);
        for (String key : headers.keySet()) {
            // header() replaces any same-named header already on the request, so these values
            // override ones the caller set.
            requestBuilder.header(key, headers.get(key));
        }

        // Case-sensitive substring match on the whole URL: a path "/api/authenticate" matches,
        // while "/api/Authenticate" keeps its Authorization header.
        if (original.url().toString().contains("authenticate")) {
            mLogger.action("Logging in, remove authorization header");
            requestBuilder.removeHeader("Authorization");
        }

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    @Override
    public Map<String, String> getHeaders(final ApplicationManager applicationManager, final JWTTokenStore jwtTokenStore) {

        // A new map on each call, so every request sees the current JWT and device values; the
        // version code becomes a string by concatenation.
        Map<String, String> headers = new HashMap<>();
        headers.put("x-platform", "Android");
        headers.put("x-build-version", applicationManager.getApplicationVersionCode() + "");
        headers.put("x-device-id", applicationManager.getDeviceUniqueId());
        headers.put("x-build-env", applicationManager.getBuildEnvironment());
        headers.put("x-platform-version", applicationManager.getPlatformVersion());
        headers.put("x-device-timezone", applicationManager.getDeviceTimeZone());
        headers.put("Content-Type", "application/json");

        String jwt = jwtTokenStore.getJWTToken();
        // Without a stored token no Authorization header is added, and the request goes out
        // unauthenticated.
        if (jwt != null) {
            headers.put("Authorization", "Bearer " + jwt);
        }
        return headers;
    }
}
