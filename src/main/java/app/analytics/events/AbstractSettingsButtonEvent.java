/*
 * Hands name and parameters to TrackingEvent and pins the types to
 * AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class AbstractSettingsButtonEvent extends TrackingEvent {
    public AbstractSettingsButtonEvent(String name, LinkedHashMap parameters) {
        super(name, parameters, AnalyticsEventType.secondaryList);
    }
}
