/*
 * Forwards user identity and events to Firebase Analytics. identifyUser and both logging methods
 * use the firebaseAnalytics field, which is never set here and must be assigned before any of them
 * runs.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import analytics.AnalyticsEvent;

import analytics2.BaseAnalyticsModule;

import app.analytics3.AnalyticsEventType;

public final class AnalyticsTracker extends BaseAnalyticsModule {
    public static final int DEFAULT_VALUE = 0;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void identifyUser(Bundle properties, String userId) {
        firebaseAnalytics.setUserId(userId);

        // Each key is read with getString, so a value that is not a String reaches Firebase as
        // null.
        for (String key : properties.keySet()) {
            String value = properties.getString(key);

            // The user type is reported to Firebase under a different property name
            if (key.equals("$user_type")) {
                firebaseAnalytics.setUserProperty("user_role", value);
            } else {
                firebaseAnalytics.setUserProperty(key, value);
            }
        }
    }

    @Override
    public final void logEventWithProperties(AnalyticsEventType event) {
        Bundle bundle = new Bundle();
        // The cast requires every parameter key and value to be a String; each pair is copied into
        // a new Bundle.
        for (Map.Entry<String, String> entry : ((Map<String, String>) event.parameters).entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        firebaseAnalytics.logEvent(event.name, bundle);
    }

    @Override
    public final String getName() {
        return "a";
    }

    @Override
    public final void logEvent(AnalyticsEvent event) {
        firebaseAnalytics.logEvent(event.eventName, event.parameters);
    }
}
