/*
 * Abstract base accepting a name and any Map of params, always tagged with
 * AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.Map;

import app.analytics3.AnalyticsEventType;

public abstract class StringMapEvent extends TrackingEvent {

    public StringMapEvent(String name, Map params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
