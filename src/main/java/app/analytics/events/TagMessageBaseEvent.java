/*
 * Abstract base for tag message events that always attaches the shared secondary id list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public abstract class TagMessageBaseEvent extends TrackingEvent {
  // Bit 2 of the mask selects the default tag-message params.
  public TagMessageBaseEvent(String id, LinkedHashMap<String, String> params, int mask) {
    // Mask 6 replaces the given params, even null, with screen "tag_msg" (6 & 2 = 2), while mask 4
    // keeps them (4 & 2 = 0).
    super(id, (mask & 2) != 0 ? kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "tag_msg")) : params,
        AnalyticsEventType.secondaryList);
  }
}
