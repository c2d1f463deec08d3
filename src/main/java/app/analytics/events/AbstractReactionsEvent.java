/*
 * Forwards name and parameters to TrackingEvent, always using AnalyticsEventType.secondaryList as
 * the type list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class AbstractReactionsEvent extends TrackingEvent {
    public AbstractReactionsEvent(String name, LinkedHashMap parameters) {
        super(name, parameters, AnalyticsEventType.secondaryList);
    }
}
