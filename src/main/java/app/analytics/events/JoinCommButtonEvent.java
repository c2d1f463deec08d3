/*
 * Provides one shared event named btn_join_comm_scr_my_comms with params screen=my_comms.
 * MapOnlyCommsEvent adds AnalyticsEventType.secondaryList as its tag list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class JoinCommButtonEvent extends MapOnlyCommsEvent {
    public static final JoinCommButtonEvent INSTANCE = new JoinCommButtonEvent("btn_join_comm_scr_my_comms", MapsKt.linkedMapOf(new Pair("screen", "my_comms")));

    public JoinCommButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
