/*
 * Passes name and parameters to TrackingEvent, always with AnalyticsEventType.secondaryList as the
 * types.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class SettingsEvent extends TrackingEvent {
    public SettingsEvent(String name, LinkedHashMap parameters) {
        super(name, parameters, AnalyticsEventType.secondaryList);
    }
}
