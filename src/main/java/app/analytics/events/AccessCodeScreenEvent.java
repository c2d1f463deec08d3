/*
 * Defines one shared event for showing the access code screen, tagged with screen "access_code"
 * and handed to its params base type as given.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class AccessCodeScreenEvent extends MapParamsEvent {
  public static final AccessCodeScreenEvent accessCodeScreen = new AccessCodeScreenEvent(
      "scr_access_code",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "access_code")));

  public AccessCodeScreenEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
