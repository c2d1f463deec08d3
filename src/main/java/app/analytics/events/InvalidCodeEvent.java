/*
 * Defines one shared event for an invalid code entered on the access code screen, tagged with
 * screen "access_code".
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class InvalidCodeEvent extends MapParamsEvent {
  public static final InvalidCodeEvent invalidCode = new InvalidCodeEvent(
      "invalid_code_scr_access_code",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "access_code")));

  public InvalidCodeEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
