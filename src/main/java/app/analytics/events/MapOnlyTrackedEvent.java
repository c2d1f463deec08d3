/*
 * Abstract base forwarding a name and LinkedHashMap params to TrackingEvent, with
 * AnalyticsEventType.secondaryList fixed as tags.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class MapOnlyTrackedEvent extends TrackingEvent {

    public MapOnlyTrackedEvent(String name, LinkedHashMap params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
