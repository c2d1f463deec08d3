/*
 * Defines one shared event for showing the home screen with screen "home", passing params first,
 * then the id and mask 4.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

public final class HomeScreenEvent extends HomeEvent {
  public static final HomeScreenEvent homeScreen = new HomeScreenEvent(
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "home")), "scr_home", 4);

  public HomeScreenEvent(Map<String, String> params, String id, int mask) {
    super(params, id, mask);
  }
}
