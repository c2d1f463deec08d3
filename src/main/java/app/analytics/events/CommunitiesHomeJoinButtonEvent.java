/*
 * Provides one shared event named btn_join_community_scr_home with params screen=communities_home
 * and tag list AnalyticsEventType.secondaryList. The constructor forwards name, params and tags
 * unchanged to ListedEvent.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CommunitiesHomeJoinButtonEvent extends ListedEvent {
    public static final CommunitiesHomeJoinButtonEvent INSTANCE = new CommunitiesHomeJoinButtonEvent("btn_join_community_scr_home", MapsKt.linkedMapOf(new Pair("screen", "communities_home")), AnalyticsEventType.secondaryList);

    public CommunitiesHomeJoinButtonEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
