/*
 * One shared SettingsEvent named btn_delete_account_scr_settings; its screen parameter is
 * btn_guidelines_scr_settings, the same value FaqButtonSettingsEvent sends.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class DeleteAccountButtonEvent extends SettingsEvent {
    public static final DeleteAccountButtonEvent instance = new DeleteAccountButtonEvent("btn_delete_account_scr_settings", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "btn_guidelines_scr_settings")));

    public DeleteAccountButtonEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
