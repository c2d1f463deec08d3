/*
 * Provides one shared event named btn_compose_scr_comm_feed with a one-entry params map,
 * screen=community_feed. Both are forwarded unchanged to CommunityFeedBaseEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ComposeButtonEvent extends CommunityFeedBaseEvent {
    public static final ComposeButtonEvent INSTANCE = new ComposeButtonEvent("btn_compose_scr_comm_feed", MapsKt.linkedMapOf(new Pair("screen", "community_feed")));

    public ComposeButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
