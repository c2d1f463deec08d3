package app.analytics.events;

import java.util.LinkedHashMap;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class EditProfileDefaultEvent extends TrackingEvent {
    public EditProfileDefaultEvent(String str, LinkedHashMap linkedHashMap, int i) {
        // With bit 2 of i set, the passed map is ignored and replaced by screen=edit_profile.
        super(str, (i & 2) != 0 ? MapsKt.linkedMapOf(new Pair("screen", "edit_profile")) : linkedHashMap, AnalyticsEventType.secondaryList);
    }
}
