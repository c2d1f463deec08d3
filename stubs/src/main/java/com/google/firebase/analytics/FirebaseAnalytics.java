/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served): nothing is
 * sent; events and user properties go to the Android log under the tag "FirebaseAnalytics".
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "event " + name + " " + params);
    }

    public void setUserId(String id) {
        Log.d(TAG, "userId=" + id);
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "property " + name + "=" + value);
    }
}
