/*
 * Holds one event, show_tutorial_scr_comms_home, with params screen=comms_home; CommsHomeEventBase
 * forwards both and adds AnalyticsEventType.secondaryList.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ShowTutorialCommsHome extends CommsHomeEventBase {
    public static final ShowTutorialCommsHome INSTANCE = new ShowTutorialCommsHome("show_tutorial_scr_comms_home", MapsKt.linkedMapOf(new Pair<>("screen", "comms_home")));

    public ShowTutorialCommsHome(String name, LinkedHashMap params) {
        super(name, params);
    }
}
