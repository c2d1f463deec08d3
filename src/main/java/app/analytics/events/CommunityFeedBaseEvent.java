/*
 * Abstract base for community feed events that forwards id and params and always attaches the
 * shared secondary id list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;

public abstract class CommunityFeedBaseEvent extends TrackingEvent {
  public CommunityFeedBaseEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params, AnalyticsEventType.secondaryList);
  }
}
