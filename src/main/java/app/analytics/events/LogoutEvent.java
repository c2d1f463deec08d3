/*
 * Builds one shared SettingsEvent named event_logout in a static block, so its parameter map can
 * be edited before the instance is made.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class LogoutEvent extends SettingsEvent {
    public static final LogoutEvent instance;

    static {
        LinkedHashMap parameters = kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "btn_guidelines_scr_settings"));
        // Putting an existing key replaces its value in place, leaving a single entry:
        // screen=scr_settings.
        parameters.put("screen", "scr_settings");
        instance = new LogoutEvent("event_logout", parameters);
    }

    public LogoutEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
