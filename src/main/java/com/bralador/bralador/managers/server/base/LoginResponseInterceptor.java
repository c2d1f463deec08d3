/*
 * OkHttp interceptor that lets each request through and, on an HTTP 401 while the Authenticator
 * reports a logged-in user, retries it once with the currently stored JWT as a Bearer
 * Authorization header. The retry's response is returned whatever its code, so a request is sent
 * at most twice. Each instance registers itself on the shared EventBus when constructed, as a
 * LoginListener whose logout callback does nothing.
 */
package com.bralador.bralador.managers.server.base;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventBus;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.interfaces.Authenticator;
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore;
import com.bralador.bralador.managers.server.interfaces.LoginListener;

import java.io.IOException;

import java.net.HttpURLConnection;
import kotlin.Lazy;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoginResponseInterceptor implements Interceptor, LoginListener, EventSender, Constants {

    private final Logger mLogger;
    /**
     * Held lazily and resolved only when a 401 arrives, not at construction.
     */
    private final Lazy<Authenticator> mAuthenticator;
    private final JWTTokenStore mJwtTokenStore;

    public LoginResponseInterceptor(Lazy<Authenticator> authenticator, final JWTTokenStore jwtTokenStore, final Logger logger) {
        this.mAuthenticator = authenticator;
        this.mJwtTokenStore = jwtTokenStore;
        this.mLogger = logger;

        EventBus.getInstance().register(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        if (request == null) {
            mLogger.action("request is null");
        }


        Response response = chain.proceed(request);
        mLogger.action("Login ri intervene if code is 401, code:" + response.code() + " for call:" + request.url());

        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            mLogger.action("Received 401 on:" + request.url());
            // A 401 for a user who is not logged in is returned to the caller untouched.
            if (mAuthenticator.getValue().isLoggedIn()) {
                mLogger.action("Login response interceptor trying to login");

                // Add the token of the user and go again.
                Request.Builder requestBuilder = request.newBuilder();
                String jwt = mJwtTokenStore.getJWTToken();
                if (jwt != null) {
                    // Rebuilds the headers with Authorization set, replacing any earlier value;
                    // with no stored JWT the request is retried with its original headers.
                    requestBuilder.headers(
                            request
                                    .headers()
                                    .newBuilder().
                                    set("Authorization", "Bearer " + jwt).
                                    build());
                }
                // The rejected response must be released before the retry
                response.close();
                // The retry's status is not checked again, so a second 401 reaches the caller.
                response = chain.proceed(requestBuilder.build());
            }
        }

        return response;
    }

    @Override
    public void onLoggedOut() {
    }

}
