/*
 * Abstract base for home helpers events that forwards id and params and always attaches the shared
 * secondary list.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public abstract class HomeHelpersEvent extends TrackingEvent {
  static {
    kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "home_helpers"));
  }

  public HomeHelpersEvent(String id, Map<String, String> params) {
    super(id, params, AnalyticsEventType.secondaryList);
  }
}
