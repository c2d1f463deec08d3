/*
 * Defines one shared event for showing the loyalty screen. Its params come from mapOf, a read-only
 * map, and it gets the shared secondary id list.
 */
package app.analytics.events;

import kotlin.Pair;
import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;

public final class LoyaltyScreenEvent extends ListedParamsEvent {
  public LoyaltyScreenEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }

  public static final LoyaltyScreenEvent loyaltyScreen = new LoyaltyScreenEvent(
      "scr_loyalty", kotlin.collections.MapsKt.mapOf(new Pair("screen", "loyalty")),
      AnalyticsEventType.secondaryList);
}
