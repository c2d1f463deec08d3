/*
 * Defines one shared event for the email button on the my profile screen, passing its own screen
 * map and mask 4.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class EmailButtonEvent extends DefaultEmptyParamsEvent {
  public static final EmailButtonEvent emailButton = new EmailButtonEvent("btn_email_scr_my_profile",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "my_profile")), 4);

  public EmailButtonEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
