/*
 * Defines one shared event for the continue button on the loyalty screen. Its params come from
 * mapOf, a read-only map, unlike the linkedMapOf maps most siblings pass.
 */
package app.analytics.events;

import kotlin.Pair;
import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;

public final class ContinueLoyaltyButtonEvent extends ListedParamsEvent {
  public ContinueLoyaltyButtonEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }

  public static final ContinueLoyaltyButtonEvent continueLoyaltyButton = new ContinueLoyaltyButtonEvent(
      "btn_continue_scr_loyalty", kotlin.collections.MapsKt.mapOf(new Pair("screen", "loyalty")),
      AnalyticsEventType.secondaryList);
}
