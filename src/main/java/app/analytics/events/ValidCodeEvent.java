/*
 * Defines one shared event for a valid code entered on the access code screen, tagged with screen
 * "access_code".
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ValidCodeEvent extends MapParamsEvent {
  public static final ValidCodeEvent validCode = new ValidCodeEvent(
      "valid_code_scr_access_code",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "access_code")));

  public ValidCodeEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
