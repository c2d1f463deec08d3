package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class GroupChatEventBase extends TrackingEvent {
    // Bit 2 of the mask selects the default group chat screen params.
    public GroupChatEventBase(String name, LinkedHashMap params, int mask) {
        // Mask 4 keeps the caller's map, even null; mask 6 replaces it with group_chat.
        super(name, (mask & 2) != 0 ? MapsKt.linkedMapOf(new Pair<>("screen", "group_chat")) : params, AnalyticsEventType.secondaryList);
    }
}
