/*
 * Holds one event, btn_report_message_scr_group_chat; mask 4 gives 4 & 2 = 0, so
 * GroupChatEventBase keeps the supplied screen=group_chat params.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ReportMessageGroupChat extends GroupChatEventBase {
    public static final ReportMessageGroupChat INSTANCE = new ReportMessageGroupChat("btn_report_message_scr_group_chat", MapsKt.linkedMapOf(new Pair<>("screen", "group_chat")), 4);

    public ReportMessageGroupChat(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
