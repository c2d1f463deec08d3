/*
 * Holds one event, btn_reset_scr_email_reset, whose params map has one entry, screen=email_reset,
 * passed unchanged to AbstractSettingsEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ResetEmailButton extends AbstractSettingsEvent {
    public static final ResetEmailButton INSTANCE = new ResetEmailButton("btn_reset_scr_email_reset", MapsKt.linkedMapOf(new Pair<>("screen", "email_reset")));

    public ResetEmailButton(String name, LinkedHashMap params) {
        super(name, params);
    }
}
