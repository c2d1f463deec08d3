/*
 * Abstract base that several event types here extend; it forwards id, params and secondary list to
 * the root event type unchanged.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;

public abstract class TrackingEvent extends AnalyticsEventType {
  public TrackingEvent(String id, Map<String, String> params,
      List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }
}
