/*
 * Abstract base taking a name and LinkedHashMap params. It always supplies
 * AnalyticsEventType.secondaryList as the TrackingEvent tag list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class MapOnlyCommsEvent extends TrackingEvent {

    public MapOnlyCommsEvent(String name, LinkedHashMap params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
