/*
 * Passes name and parameters to TrackingEvent and fixes the event types to
 * AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class AbstractOnboardingEvent extends TrackingEvent {
    public AbstractOnboardingEvent(String name, LinkedHashMap parameters) {
        super(name, parameters, AnalyticsEventType.secondaryList);
    }
}
