package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.p0_2;

public final class CommsHomeScreenEvent extends CommsHomeEventBase {
    /**
     * The screen-view event; the join and close-tutorial buttons report the same
     * screen=comms_home.
     */
    public static final CommsHomeScreenEvent INSTANCE = new CommsHomeScreenEvent("scr_comms_home", p0_2.f(new Pair("screen", "comms_home")));

    public CommsHomeScreenEvent(String str, LinkedHashMap linkedHashMap) {
        super(str, linkedHashMap);
    }
}
