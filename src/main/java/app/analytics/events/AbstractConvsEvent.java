/*
 * Forwards name and parameters to TrackingEvent with the type list fixed to
 * AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class AbstractConvsEvent extends TrackingEvent {
    public AbstractConvsEvent(String name, LinkedHashMap parameters) {
        super(name, parameters, AnalyticsEventType.secondaryList);
    }
}
