/*
 * Holds one event, btn_support_scr_email_check_inbox, with params screen=scr_email_check_inbox;
 * SupportEventBase forwards both and adds AnalyticsEventType.secondaryList as the third argument.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SupportEmailCheckInboxButton extends SupportEventBase {
    public static final SupportEmailCheckInboxButton INSTANCE = new SupportEmailCheckInboxButton("btn_support_scr_email_check_inbox", MapsKt.linkedMapOf(new Pair<>("screen", "scr_email_check_inbox")));

    public SupportEmailCheckInboxButton(String name, LinkedHashMap params) {
        super(name, params);
    }
}
