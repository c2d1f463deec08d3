package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.p0_2;

public final class LeaveButtonEvent extends MapOnlyButtonEvent {
    /**
     * One shared instance is enough because this event carries no per-tap data.
     */
    public static final LeaveButtonEvent INSTANCE = new LeaveButtonEvent("btn_leave_scr_comm_info", p0_2.f(new Pair("screen", "scr_comm_info")));

    public LeaveButtonEvent(String str, LinkedHashMap linkedHashMap) {
        super(str, linkedHashMap);
    }
}
