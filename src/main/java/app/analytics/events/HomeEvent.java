package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics3.AnalyticsEventType;

/**
 * For example, mask 6 drops the given map, while mask 4 keeps it.
 */
public abstract class HomeEvent extends TrackingEvent {
    public HomeEvent(Map params, String name, int mask) {
        // bit 2 of the defaults mask selects an empty parameter map
        super(name, (mask & 2) != 0 ? new LinkedHashMap<>() : params, AnalyticsEventType.secondaryList);
    }
}
