/*
 * Abstract base for join session events that always attaches the shared secondary id list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public abstract class JoinSessionEvent extends TrackingEvent {
  // Bit 2 of the mask selects the default join-session params.
  public JoinSessionEvent(String id, LinkedHashMap<String, String> params, int mask) {
    // Example: mask 6 gives 6 & 2 = 2, so the given params, even null, are dropped for screen
    // "join_session"; mask 4 gives 0 and keeps them.
    super(id, (mask & 2) != 0 ? kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "join_session")) : params,
        AnalyticsEventType.secondaryList);
  }
}
