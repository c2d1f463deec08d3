/*
 * Defines one shared event for showing the contact me screen, with screen "contact_me" and the
 * secondary id list supplied by its base type.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ContactMeScreenEvent extends ContactMeBaseEvent {
  public static final ContactMeScreenEvent contactMeScreen = new ContactMeScreenEvent(
      "scr_contact_me",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "contact_me")));

  public ContactMeScreenEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
