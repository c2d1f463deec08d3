/*
 * Provides one shared screen event named scr_email_check_inbox whose params map holds
 * screen=scr_email_check_inbox. The sign-in button event on that screen carries the identical
 * entry.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EmailCheckInboxScreenEvent extends SupportEventBase {
    public static final EmailCheckInboxScreenEvent INSTANCE = new EmailCheckInboxScreenEvent("scr_email_check_inbox", MapsKt.linkedMapOf(new Pair("screen", "scr_email_check_inbox")));

    public EmailCheckInboxScreenEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
