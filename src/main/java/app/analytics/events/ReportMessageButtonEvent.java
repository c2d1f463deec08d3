/*
 * Provides one shared event named btn_report_message_scr_thread_chat whose params hold
 * screen=thread_chat. It is passed with mask 4 unchanged through the constructor to
 * ThreadChatEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ReportMessageButtonEvent extends ThreadChatEventBase {
    public static final ReportMessageButtonEvent INSTANCE = new ReportMessageButtonEvent("btn_report_message_scr_thread_chat", MapsKt.linkedMapOf(new Pair("screen", "thread_chat")), 4);

    public ReportMessageButtonEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
