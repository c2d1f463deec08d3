/*
 * Provides one shared screen event, scr_helper_completed, with params
 * screen=become_helper_approved from MapsKt.mapOf and tags AnalyticsEventType.secondaryList.
 * MapListTrackedEvent hands all three to TrackingEvent unchanged.
 */
package app.analytics.events;

import kotlin.Pair;
import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;

public final class HelperCompletedScreenEvent extends MapListTrackedEvent {
    public static final HelperCompletedScreenEvent INSTANCE = new HelperCompletedScreenEvent("scr_helper_completed", kotlin.collections.MapsKt.mapOf(new Pair("screen", "become_helper_approved")), AnalyticsEventType.secondaryList);

    public HelperCompletedScreenEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
