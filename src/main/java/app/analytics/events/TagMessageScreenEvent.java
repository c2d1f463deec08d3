/*
 * Defines one shared event for the tag message screen; null params with mask 6 make the base use
 * screen "tag_msg".
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class TagMessageScreenEvent extends TagMessageBaseEvent {
  public static final TagMessageScreenEvent tagMessageScreen = new TagMessageScreenEvent(
      "scr_tag_msg", null, 6);

  public TagMessageScreenEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
