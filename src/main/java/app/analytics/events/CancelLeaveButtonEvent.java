/*
 * Provides one shared event, btn_cancel_leave_scr_comm_info, with params screen=scr_comm_info.
 * MapOnlyButtonEvent supplies AnalyticsEventType.secondaryList as the tag list for it.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CancelLeaveButtonEvent extends MapOnlyButtonEvent {
    public static final CancelLeaveButtonEvent INSTANCE = new CancelLeaveButtonEvent("btn_cancel_leave_scr_comm_info", MapsKt.linkedMapOf(new Pair("screen", "scr_comm_info")));

    public CancelLeaveButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
