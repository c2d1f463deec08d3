package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class EditProfileDefaultEvent extends TrackingEvent {
    public EditProfileDefaultEvent(String name, LinkedHashMap params, int mask) {
        // With bit 2 of mask set, the passed map is ignored and replaced by screen=edit_profile.
        super(name, (mask & 2) != 0 ? MapsKt.linkedMapOf(new Pair("screen", "edit_profile")) : params, AnalyticsEventType.secondaryList);
    }
}
