/*
 * Provides one shared event named btn_sign_in_scr_email_check_inbox whose params hold
 * screen=scr_email_check_inbox, the same entry as the screen event. It is forwarded unchanged to
 * SupportEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SignInEmailCheckInboxButtonEvent extends SupportEventBase {
    public static final SignInEmailCheckInboxButtonEvent INSTANCE = new SignInEmailCheckInboxButtonEvent("btn_sign_in_scr_email_check_inbox", MapsKt.linkedMapOf(new Pair("screen", "scr_email_check_inbox")));

    public SignInEmailCheckInboxButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
