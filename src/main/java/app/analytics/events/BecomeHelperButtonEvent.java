/*
 * Defines one shared event for a button on the home screen; unlike most siblings, its constructor
 * takes the params map before the id, then a mask.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

public final class BecomeHelperButtonEvent extends HomeEvent {

  public BecomeHelperButtonEvent(Map<String, String> params, String id, int mask) {
    super(params, id, mask);
  }

  public static final BecomeHelperButtonEvent becomeHelperButton = new BecomeHelperButtonEvent(
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "home")), "btn_become_helper_scr_home", 4);
}
