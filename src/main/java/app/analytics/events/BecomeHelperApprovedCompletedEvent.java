/*
 * Provides one shared event, btn_action_scr_helper_completed, with params
 * screen=become_helper_approved built by MapsKt.mapOf and tags AnalyticsEventType.secondaryList.
 * MapListTrackedEvent passes all three unchanged to TrackingEvent.
 */
package app.analytics.events;

import kotlin.Pair;
import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;

public final class BecomeHelperApprovedCompletedEvent extends MapListTrackedEvent {
    public static final BecomeHelperApprovedCompletedEvent INSTANCE = new BecomeHelperApprovedCompletedEvent("btn_action_scr_helper_completed", kotlin.collections.MapsKt.mapOf(new Pair("screen", "become_helper_approved")), AnalyticsEventType.secondaryList);

    public BecomeHelperApprovedCompletedEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
