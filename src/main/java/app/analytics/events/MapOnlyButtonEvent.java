/*
 * Abstract base for button events. It takes a name and LinkedHashMap params and fixes the tag list
 * to AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class MapOnlyButtonEvent extends TrackingEvent {

    public MapOnlyButtonEvent(String name, LinkedHashMap params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
