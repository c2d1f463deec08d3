package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class ThreadChatEventBase extends TrackingEvent {
    // Bit 2 of the mask selects the default thread chat screen params.
    public ThreadChatEventBase(String name, LinkedHashMap params, int mask) {
        // Mask 6 has bit 2 set, so a caller's map is ignored; mask 4 keeps it.
        super(name, (mask & 2) != 0 ? MapsKt.linkedMapOf(new Pair<>("screen", "thread_chat")) : params, AnalyticsEventType.secondaryList);
    }
}
