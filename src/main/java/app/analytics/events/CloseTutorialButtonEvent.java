/*
 * Provides one shared event named btn_close_tutorial_scr_comms_home with params screen=comms_home.
 * The constructor passes the name and params unchanged to CommsHomeEventBase.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CloseTutorialButtonEvent extends CommsHomeEventBase {
    public static final CloseTutorialButtonEvent INSTANCE = new CloseTutorialButtonEvent("btn_close_tutorial_scr_comms_home", MapsKt.linkedMapOf(new Pair("screen", "comms_home")));

    public CloseTutorialButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
