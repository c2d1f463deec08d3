/*
 * Abstract base for screen events that forwards id and params and always attaches the shared
 * secondary list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class ScreenEvent extends TrackingEvent {
  public ScreenEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params, AnalyticsEventType.secondaryList);
  }
}
