/*
 * Forwards name and params to TrackingEvent, always adding AnalyticsEventType.secondaryList as the
 * third argument.
 */
package app.analytics.events;

import java.util.Map;

import app.analytics3.AnalyticsEventType;

public abstract class MapEventBase extends TrackingEvent {
    public MapEventBase(String name, Map params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
