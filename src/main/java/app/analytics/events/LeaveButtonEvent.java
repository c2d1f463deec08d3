/*
 * Provides one shared event named btn_leave_scr_comm_info with params screen=scr_comm_info.
 * MapOnlyButtonEvent supplies AnalyticsEventType.secondaryList as its tags.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LeaveButtonEvent extends MapOnlyButtonEvent {
    public static final LeaveButtonEvent INSTANCE = new LeaveButtonEvent("btn_leave_scr_comm_info", MapsKt.linkedMapOf(new Pair("screen", "scr_comm_info")));

    public LeaveButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
