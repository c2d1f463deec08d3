/*
 * Defines one shared event for the FAQ button on the my profile screen, passing its own screen map
 * and mask 4.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class FaqButtonEvent extends DefaultEmptyParamsEvent {
  public static final FaqButtonEvent faqButton = new FaqButtonEvent(
      "btn_faq_scr_my_profile",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "my_profile")), 4);

  public FaqButtonEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
