/*
 * Holds one event, scr_email_reset, whose params map has one entry, screen=email_reset, passed
 * unchanged to AbstractSettingsEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EmailResetScreen extends AbstractSettingsEvent {
    public static final EmailResetScreen INSTANCE = new EmailResetScreen("scr_email_reset", MapsKt.linkedMapOf(new Pair<>("screen", "email_reset")));

    public EmailResetScreen(String name, LinkedHashMap params) {
        super(name, params);
    }
}
