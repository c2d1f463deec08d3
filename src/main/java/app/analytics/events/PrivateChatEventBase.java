/*
 * Forwards name and params to TrackingEvent, always adding AnalyticsEventType.secondaryList as the
 * third argument for private-chat events.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class PrivateChatEventBase extends TrackingEvent {
    public PrivateChatEventBase(String name, LinkedHashMap params) {
        super(name, params, AnalyticsEventType.secondaryList);
    }
}
