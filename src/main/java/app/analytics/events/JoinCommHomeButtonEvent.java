/*
 * Provides one shared event named btn_join_comm_scr_comms_home whose params hold
 * screen=comms_home. The constructor forwards the name and params unchanged to CommsHomeEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class JoinCommHomeButtonEvent extends CommsHomeEventBase {
    public static final JoinCommHomeButtonEvent INSTANCE = new JoinCommHomeButtonEvent("btn_join_comm_scr_comms_home", MapsKt.linkedMapOf(new Pair("screen", "comms_home")));

    public JoinCommHomeButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
