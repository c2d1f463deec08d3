/*
 * One shared SettingsEvent named btn_faq_scr_settings, with screen set to
 * btn_guidelines_scr_settings and forwarded unchanged.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class FaqButtonSettingsEvent extends SettingsEvent {
    public static final FaqButtonSettingsEvent instance = new FaqButtonSettingsEvent("btn_faq_scr_settings", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "btn_guidelines_scr_settings")));

    public FaqButtonSettingsEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
