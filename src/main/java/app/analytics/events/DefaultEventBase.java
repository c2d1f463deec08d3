/*
 * Forwards name and params to TrackingEvent with AnalyticsEventType.secondaryList, and exposes
 * DEFAULT_VALUE, which is set to 0 during class initialization.
 */
package app.analytics.events;

import java.util.Map;

import app.analytics3.AnalyticsEventType;

public abstract class DefaultEventBase extends TrackingEvent {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public DefaultEventBase(String name, Map params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
