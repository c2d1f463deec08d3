/*
 * Abstract base accepting a name and LinkedHashMap params, with AnalyticsEventType.secondaryList
 * passed to TrackingEvent as tags.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class MapOnlyReactionsEvent extends TrackingEvent {

    public MapOnlyReactionsEvent(String name, LinkedHashMap params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
