/*
 * Abstract base that accepts a name and LinkedHashMap params and always tags them with
 * AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class MapParamsEvent extends TrackingEvent {

    public MapParamsEvent(String name, LinkedHashMap params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
