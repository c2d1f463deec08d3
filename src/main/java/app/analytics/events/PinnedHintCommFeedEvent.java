package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * One shared event tapped_pinned_hint_scr_comm_feed, with screen mapped to community_feed and
 * passed unchanged to CommunityFeedBaseEvent.
 */
public final class PinnedHintCommFeedEvent extends CommunityFeedBaseEvent {
    public static final PinnedHintCommFeedEvent instance = new PinnedHintCommFeedEvent("tapped_pinned_hint_scr_comm_feed", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "community_feed")));

    public PinnedHintCommFeedEvent(String name, LinkedHashMap parameters) {
        super(name, parameters);
    }
}
