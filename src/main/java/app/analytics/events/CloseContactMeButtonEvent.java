/*
 * Defines one shared event for the close button on the contact me screen, with screen "contact_me"
 * and the secondary list added by its base.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class CloseContactMeButtonEvent extends ContactMeBaseEvent {
  public static final CloseContactMeButtonEvent closeContactMeButton = new CloseContactMeButtonEvent(
      "btn_close_scr_contact_me",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "contact_me")));

  public CloseContactMeButtonEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
