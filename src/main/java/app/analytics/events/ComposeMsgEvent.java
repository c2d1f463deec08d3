package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

/**
 * For example, mask 6 replaces the given map, even a null one, with screen=compose_msg, while mask
 * 4 keeps it.
 */
public abstract class ComposeMsgEvent extends TrackingEvent {
    public ComposeMsgEvent(String name, LinkedHashMap parameters, int mask) {
        // bit 2 of the defaults mask selects the compose_msg screen parameters
        super(name, (mask & 2) != 0 ? kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "compose_msg")) : parameters, AnalyticsEventType.secondaryList);
    }
}
