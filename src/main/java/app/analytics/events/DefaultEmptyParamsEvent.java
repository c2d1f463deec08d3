package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class DefaultEmptyParamsEvent extends TrackingEvent {

    /**
     * If bit 2 of i is set (6 is, 4 is not), linkedHashMap is ignored and params start empty.
     */
    public DefaultEmptyParamsEvent(String str, LinkedHashMap linkedHashMap, int i) {
        super(str, (i & 2) != 0 ? new LinkedHashMap() : linkedHashMap, AnalyticsEventType.secondaryList);
    }
}
