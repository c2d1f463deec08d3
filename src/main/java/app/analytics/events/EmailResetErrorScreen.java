/*
 * Holds one event, error_scr_email_reset, whose params map has one entry, screen=email_reset,
 * passed unchanged to AbstractSettingsEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EmailResetErrorScreen extends AbstractSettingsEvent {
    public static final EmailResetErrorScreen INSTANCE = new EmailResetErrorScreen("error_scr_email_reset", MapsKt.linkedMapOf(new Pair<>("screen", "email_reset")));

    public EmailResetErrorScreen(String name, LinkedHashMap params) {
        super(name, params);
    }
}
