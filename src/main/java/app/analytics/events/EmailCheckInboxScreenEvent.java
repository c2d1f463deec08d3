package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.p0_2;

public final class EmailCheckInboxScreenEvent extends SupportEventBase {
    /**
     * The screen value is literally "scr_email_check_inbox", prefix included, the same as the
     * sign-in button.
     */
    public static final EmailCheckInboxScreenEvent INSTANCE = new EmailCheckInboxScreenEvent("scr_email_check_inbox", p0_2.f(new Pair("screen", "scr_email_check_inbox")));

    public EmailCheckInboxScreenEvent(String str, LinkedHashMap linkedHashMap) {
        super(str, linkedHashMap);
    }
}
