/*
 * Defines one shared event for the skip button on the access code screen, tagged with screen
 * "access_code" and handed to its params base.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class SkipAccessCodeButtonEvent extends MapParamsEvent {
  public static final SkipAccessCodeButtonEvent skipAccessCodeButton = new SkipAccessCodeButtonEvent(
      "btn_skip_scr_access_code",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "access_code")));

  public SkipAccessCodeButtonEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
