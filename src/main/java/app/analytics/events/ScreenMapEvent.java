/*
 * Abstract base that forwards id and ordered params and always attaches the shared secondary list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class ScreenMapEvent extends TrackingEvent {
  public ScreenMapEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params, AnalyticsEventType.secondaryList);
  }
}
