/*
 * Defines one shared event for showing the splash screen with screen "splash_screen". It extends
 * the root event type directly and receives the shared secondary id list.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class SplashScreenEvent extends AnalyticsEventType {
  public static final SplashScreenEvent splashScreen = new SplashScreenEvent(
      "scr_splash",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "splash_screen")),
      AnalyticsEventType.secondaryList);

  public SplashScreenEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }
}
