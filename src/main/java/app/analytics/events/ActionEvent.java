/*
 * Abstract base that forwards an id and ordered params, always pairing them with the shared
 * secondary id list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class ActionEvent extends TrackingEvent {
  public ActionEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params, AnalyticsEventType.secondaryList);
  }
}
