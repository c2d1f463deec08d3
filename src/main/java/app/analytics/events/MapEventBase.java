package app.analytics.events;

import java.util.Map;

import app.analytics3.AnalyticsEventType;

/**
 * Accepts any Map, not only LinkedHashMap, and fixes the type to secondaryList.
 */
public abstract class MapEventBase extends TrackingEvent {
    public MapEventBase(String str, Map map) {
        super(str, map, AnalyticsEventType.secondaryList);
    }
}
