/*
 * Provides one shared screen event named scr_comms_home with params screen=comms_home, the same
 * entry the close-tutorial and join events on CommsHomeEventBase carry.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CommsHomeScreenEvent extends CommsHomeEventBase {
    public static final CommsHomeScreenEvent INSTANCE = new CommsHomeScreenEvent("scr_comms_home", MapsKt.linkedMapOf(new Pair("screen", "comms_home")));

    public CommsHomeScreenEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
