package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.p0_2;

public final class JoinCommHomeButtonEvent extends CommsHomeEventBase {
    /**
     * Reports screen=comms_home like CommsHomeScreenEvent; only the event name distinguishes them.
     */
    public static final JoinCommHomeButtonEvent INSTANCE = new JoinCommHomeButtonEvent("btn_join_comm_scr_comms_home", p0_2.f(new Pair("screen", "comms_home")));

    public JoinCommHomeButtonEvent(String str, LinkedHashMap linkedHashMap) {
        super(str, linkedHashMap);
    }
}
