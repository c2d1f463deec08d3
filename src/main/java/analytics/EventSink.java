package analytics;

import app.analytics3.AnalyticsEventType;

/**
 * What screens and view models hold to log analytics events; AnalyticsManager implements it and
 * hands each event, with the user properties merged in, to every registered actor.
 */
public interface EventSink {
    void logEventWithProperties(AnalyticsEventType event);
}
