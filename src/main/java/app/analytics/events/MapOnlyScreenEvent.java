/*
 * Abstract base that takes a name and LinkedHashMap params and supplies
 * AnalyticsEventType.secondaryList as the tag list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class MapOnlyScreenEvent extends TrackingEvent {

    public MapOnlyScreenEvent(String name, LinkedHashMap params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
