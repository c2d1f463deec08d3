/*
 * Defines one shared event for a button on the my profile screen; the preset passes its own screen
 * map and mask 4 to its base type.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class AllReviewsButtonEvent extends DefaultEmptyParamsEvent {
  public static final AllReviewsButtonEvent allReviewsButton = new AllReviewsButtonEvent(
      "btn_all_reviews_scr_my_profile",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "my_profile")), 4);

  public AllReviewsButtonEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
