/*
 * Holds one event, tapped_edit_introduce_scr_comm_feed, whose params map has one entry,
 * screen=community_feed, passed unchanged to CommunityFeedBaseEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TapEditIntroduceFeed extends CommunityFeedBaseEvent {
    public static final TapEditIntroduceFeed INSTANCE = new TapEditIntroduceFeed("tapped_edit_introduce_scr_comm_feed", MapsKt.linkedMapOf(new Pair<>("screen", "community_feed")));

    public TapEditIntroduceFeed(String name, LinkedHashMap params) {
        super(name, params);
    }
}
