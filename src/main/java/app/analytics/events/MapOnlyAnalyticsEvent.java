/*
 * Abstract base taking a name and LinkedHashMap params. It always passes
 * AnalyticsEventType.secondaryList to TrackingEvent as tags.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class MapOnlyAnalyticsEvent extends TrackingEvent {

    public MapOnlyAnalyticsEvent(String name, LinkedHashMap params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
