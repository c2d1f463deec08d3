/*
 * Adds headers to each request: fixed platform, build and environment values, the stored device
 * id, the OS version, the default timezone, a JSON content type and, when a JWT is stored, a
 * bearer Authorization header. All of them go into a map that is applied to a rebuilt request. For
 * URLs containing "authenticate", Authorization is then dropped before the chain proceeds.
 */
package app.network;

import account.ErrorReporter;

import android.os.Build;
import android.provider.Settings;

import app.chat2.AppSessionStore;
import app.common.SettingsStore;

import component.AppComponent;

import headers.HeaderSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.TimeZone;

import logging.LogFacade;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/** Adds the platform, device and authorization headers to every request. */
public final class HeaderInterceptor implements Interceptor, HeaderSource, AppComponent {

    /**
     * Also serves as the lock that guards the read-create-write of the device id.
     */
    public final SettingsStore deviceIdStore;
    public final ErrorReporter sessionProvider;
    public final LogFacade logger;

    public HeaderInterceptor(
            SettingsStore deviceIdStore,
            ErrorReporter sessionProvider,
            LogFacade logger) {
        this.deviceIdStore = deviceIdStore;
        this.sessionProvider = sessionProvider;
        this.logger = logger;
    }

    @Override
    public final Response intercept(RealInterceptorChain chain) throws IOException {
        // Append the necessary fields to the header payload
        Request request = chain.request;
        Request.Builder builder = request.newBuilder();
        HashMap<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("x-platform", "Android");
        requestHeaders.put("x-build-version", "20008");
        // The device id is created from ANDROID_ID once and then kept in the preferences
        String deviceId;
        // Without the lock, two first requests could both find no id and both write one.
        synchronized (deviceIdStore) {
            deviceId = deviceIdStore.preferences.getString("DeviceUniqueId", null);
            if (deviceId == null) {
                deviceId = Settings.Secure.getString(
                        deviceIdStore.context.getContentResolver(), "android_id");
                deviceIdStore.preferences.edit().putString("DeviceUniqueId", deviceId).apply();
            }
        }
        requestHeaders.put("x-device-id", deviceId);
        requestHeaders.put("x-build-env", "release");
        requestHeaders.put("x-platform-version", Build.VERSION.RELEASE);
        requestHeaders.put("x-device-timezone", TimeZone.getDefault().getID());
        requestHeaders.put("Content-Type", "application/json");
        // sessionProvider is declared as ErrorReporter but cast to AppSessionStore here, so any
        // other implementation fails with ClassCastException.
        String token = ((AppSessionStore) sessionProvider).jwtTokenPref.get();
        if (token != null) {
            requestHeaders.put("Authorization", "Bearer " + token);
        }
        // HashMap iteration order is unspecified, so the headers are applied in no fixed order;
        // each key occurs only once.
        for (String key : requestHeaders.keySet()) {
            builder.b(key, requestHeaders.get(key));
        }

        // Requests to the authenticate endpoint are sent without an Authorization header
        String url = request.url.i;
        // This is a plain substring test: any URL containing "authenticate" anywhere, such as a
        // path ending in /authenticate, matches.
        boolean isNewTokenRequest = url.contains("authenticate");
        if (isNewTokenRequest) {
            logger.logMessage("Logging in, remove authorization header");
            // This has to follow the loop above; otherwise the Authorization header set there
            // would still be sent.
            builder.headers.d("Authorization");
        }

        return chain.proceed(builder.build());
    }
}
