/*
 * Holds one event, btn_ready_tutorial_scr_comms_home, with params screen=comms_home;
 * CommsHomeEventBase forwards both and adds AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ReadyTutorialCommsHome extends CommsHomeEventBase {
    public static final ReadyTutorialCommsHome INSTANCE = new ReadyTutorialCommsHome("btn_ready_tutorial_scr_comms_home", MapsKt.linkedMapOf(new Pair<>("screen", "comms_home")));

    public ReadyTutorialCommsHome(String name, LinkedHashMap params) {
        super(name, params);
    }
}
