/*
 * Abstract base that extends the root event type directly and forwards an id, params and a
 * caller-chosen secondary list unchanged.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;

public abstract class ScreenListEvent extends AnalyticsEventType {
  public ScreenListEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }
}
