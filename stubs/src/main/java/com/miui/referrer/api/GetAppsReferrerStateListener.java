/*
 * Stand-in for com.miui.referrer.api.GetAppsReferrerStateListener, of Xiaomi's GetApps install-referrer
 * library (not served), which the served AppsFlyer SDK links when it starts: its Xiaomi referrer class
 * holds a listener of this type. The SDK asks for the library's client only on a Xiaomi store install and
 * finds none here, so nothing calls the listener.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
