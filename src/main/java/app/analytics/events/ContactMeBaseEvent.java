/*
 * Abstract base for contact me events that forwards id and params and always attaches the shared
 * secondary list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class ContactMeBaseEvent extends TrackingEvent {
  public ContactMeBaseEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params, AnalyticsEventType.secondaryList);
  }
}
