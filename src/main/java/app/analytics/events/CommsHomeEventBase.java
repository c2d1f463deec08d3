/*
 * Forwards name and params to TrackingEvent, always adding AnalyticsEventType.secondaryList as the
 * third argument for comms-home events.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class CommsHomeEventBase extends TrackingEvent {
    public CommsHomeEventBase(String name, LinkedHashMap params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
