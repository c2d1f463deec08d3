/*
 * Holds one event, btn_load_more_scr_experience_map, with params screen=experience_map; unlike its
 * TrackingEvent siblings it extends AbstractEvent directly and supplies
 * AnalyticsEventType.secondaryList itself as the tags.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LoadMoreExperienceMap extends AbstractEvent {
    public static final LoadMoreExperienceMap INSTANCE = new LoadMoreExperienceMap("btn_load_more_scr_experience_map", MapsKt.linkedMapOf(new Pair<>("screen", "experience_map")), AnalyticsEventType.secondaryList);

    public LoadMoreExperienceMap(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
