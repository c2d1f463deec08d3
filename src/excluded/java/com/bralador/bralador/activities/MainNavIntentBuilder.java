/*
 * Builds the Intent that opens MainNavActivity. The bits of n first reset chosen arguments, then
 * each argument that is still non-null is added as a Parcelable extra under its own key. The
 * first-launch value is not put in the Intent but written to a static field on the activity.
 */
package com.bralador.bralador.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.bralador.bralador.managers.notifications.PushNotificationPayload;

import app.deeplink.BaseParcelable;

/**
 * Creates an Intent to start MainNavActivity.
 */
public final class MainNavIntentBuilder {

    /**
     * Each set bit in {@code n} resets the matching optional argument to its default value.
     */
    public static Intent createIntent(Context context, MainNavActivity.MainTab navigateToTab, PushNotificationPayload payload, BaseParcelable deepLink, boolean isFirstLaunch, int n) {
        if (MainNavActivity.isFirstLaunch) {
        }
        // Bits 0x2, 0x4, 0x8 and 0x10 reset the tab, payload, deep link and first-launch flag in
        // that order; for example n = 0x6 drops the tab and payload but keeps the deep link.
        if ((n & 0x2) != 0) {
            navigateToTab = null;
        }
        if ((n & 0x4) != 0) {
            payload = null;
        }
        if ((n & 0x8) != 0) {
            deepLink = null;
        }
        if ((n & 0x10) != 0) {
            isFirstLaunch = false;
        }
        Intent intent = new Intent(context, MainNavActivity.class);
        if (navigateToTab != null) {
            intent.putExtra("NAVIGATE_TO_TAB", (Parcelable)navigateToTab);
        }
        if (payload != null) {
            intent.putExtra("PAYLOAD", (Parcelable)payload);
        }
        if (deepLink != null) {
            intent.putExtra("DEEP_LINK", (Parcelable)deepLink);
        }
        intent.addFlags(67141632);
        // Written on every call, even if the returned Intent is never started, and it overwrites
        // whatever value an earlier call left.
        MainNavActivity.isFirstLaunch = isFirstLaunch;
        return intent;
    }
}
