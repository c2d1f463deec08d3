/*
 * Provides one shared event named btn_approve_leave_scr_comm_info whose params map holds
 * screen=scr_comm_info. MapOnlyButtonEvent attaches AnalyticsEventType.secondaryList as its tag
 * list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ApproveLeaveButtonEvent extends MapOnlyButtonEvent {
    public static final ApproveLeaveButtonEvent INSTANCE = new ApproveLeaveButtonEvent("btn_approve_leave_scr_comm_info", MapsKt.linkedMapOf(new Pair("screen", "scr_comm_info")));

    public ApproveLeaveButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
