/*
 * Provides one shared screen event named scr_comm_feed with params screen=community_feed, the same
 * entry carried by the other CommunityFeedBaseEvent events here.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CommunityFeedScreenEvent extends CommunityFeedBaseEvent {
    public static final CommunityFeedScreenEvent INSTANCE = new CommunityFeedScreenEvent("scr_comm_feed", MapsKt.linkedMapOf(new Pair("screen", "community_feed")));

    public CommunityFeedScreenEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
