/*
 * Provides one shared event named btn_my_communities_scr_home with params screen=communities_home
 * and tag list AnalyticsEventType.secondaryList. The constructor forwards all three unchanged to
 * ListedEvent.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MyCommunitiesButtonEvent extends ListedEvent {
    public static final MyCommunitiesButtonEvent INSTANCE = new MyCommunitiesButtonEvent("btn_my_communities_scr_home", MapsKt.linkedMapOf(new Pair("screen", "communities_home")), AnalyticsEventType.secondaryList);

    public MyCommunitiesButtonEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
