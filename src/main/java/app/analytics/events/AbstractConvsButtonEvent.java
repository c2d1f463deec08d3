/*
 * Passes name and parameters to TrackingEvent and always tags the event with
 * AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class AbstractConvsButtonEvent extends TrackingEvent {
    public AbstractConvsButtonEvent(String name, LinkedHashMap parameters) {
        super(name, parameters, AnalyticsEventType.secondaryList);
    }
}
