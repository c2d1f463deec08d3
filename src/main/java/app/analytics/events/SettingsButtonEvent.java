/*
 * Defines one shared event for the settings button on the my profile screen, passing its own
 * screen map and mask 4 to its base type.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class SettingsButtonEvent extends DefaultEmptyParamsEvent {
  public static final SettingsButtonEvent settingsButton = new SettingsButtonEvent(
      "btn_settings_scr_my_profile",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "my_profile")), 4);

  public SettingsButtonEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
