/*
 * Defines one shared event for showing the welcome screen, built with screen "welcome" and the
 * shared secondary id list, which the constructor forwards to the list screen base unchanged.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class WelcomeScreenEvent extends ListScreenEvent {
  public static final WelcomeScreenEvent welcomeScreen = new WelcomeScreenEvent(
      "scr_welcome",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "welcome")),
      AnalyticsEventType.secondaryList);

  public WelcomeScreenEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }
}
