/*
 * Defines one shared analytics event for a button on the welcome screen, built with a "screen"
 * param of "welcome" and the shared secondary id list.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class AccessCodeButtonEvent extends ListScreenEvent {
  public static final AccessCodeButtonEvent accessCodeButton = new AccessCodeButtonEvent(
      "btn_access_code_scr_welcome",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "welcome")),
      AnalyticsEventType.secondaryList);

  public AccessCodeButtonEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }
}
