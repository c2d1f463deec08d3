/*
 * Defines one shared cancel-button event for the tag message screen; mask 6 has the 2 bit set, so
 * the base replaces its null params with screen "tag_msg".
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class CancelTagMessageButtonEvent extends TagMessageBaseEvent {
  public static final CancelTagMessageButtonEvent cancelTagMessageButton = new CancelTagMessageButtonEvent(
      "btn_cancel_scr_tag_msg", null, 6);

  public CancelTagMessageButtonEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
