package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class DefaultEmptyParamsEvent extends TrackingEvent {

    /**
     * If bit 2 of mask is set (6 is, 4 is not), the given params are replaced by an empty map.
     */
    public DefaultEmptyParamsEvent(String name, LinkedHashMap params, int mask) {
        super(name, (mask & 2) != 0 ? new LinkedHashMap() : params, AnalyticsEventType.secondaryList);
    }
}
