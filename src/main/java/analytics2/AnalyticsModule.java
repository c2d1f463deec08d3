/*
 * Contract for one analytics backend: logEvent, logEventWithProperties, identifyUser and getName
 * must be implemented, while onLoggedOut, setUserProperties and setOptOut default to doing
 * nothing.
 */
package analytics2;

import app.coroutines.AttributionEvent;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;

import analytics.AnalyticsEvent;

import app.analytics3.AnalyticsEventType;

public interface AnalyticsModule {
    void logEvent(final AnalyticsEvent event);

    void logEventWithProperties(final AnalyticsEventType event);

    void identifyUser(final Bundle properties, final String userId);

    String getName();

    default void onLoggedOut() {}

    default void setUserProperties(final HashMap userProperties) {}

    default void setOptOut(final Boolean optOut) {}

    /**
     * Unless overridden, the event is dropped and only an info line is logged.
     */
    default void sendAttributionEvent(final AttributionEvent event) {
        Log.i("c", "Skip sendAttributionEvent for analytics module that not implement sendAttributionEvent");
    }
}
