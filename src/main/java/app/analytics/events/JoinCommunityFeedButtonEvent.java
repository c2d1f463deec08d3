/*
 * Provides one shared event named btn_join_scr_comm_feed with a single params entry,
 * screen=community_feed. Both are passed through the constructor to CommunityFeedBaseEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class JoinCommunityFeedButtonEvent extends CommunityFeedBaseEvent {
    public static final JoinCommunityFeedButtonEvent INSTANCE = new JoinCommunityFeedButtonEvent("btn_join_scr_comm_feed", MapsKt.linkedMapOf(new Pair("screen", "community_feed")));

    public JoinCommunityFeedButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
