/*
 * Provides one shared screen event named scr_my_comms with params screen=my_comms, the same entry
 * the join button on that screen uses.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MyCommsScreenEvent extends MapOnlyCommsEvent {
    public static final MyCommsScreenEvent INSTANCE = new MyCommsScreenEvent("scr_my_comms", MapsKt.linkedMapOf(new Pair("screen", "my_comms")));

    public MyCommsScreenEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
