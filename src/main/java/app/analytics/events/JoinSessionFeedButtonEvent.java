/*
 * Provides one shared event named btn_join_session_scr_comm_feed whose params hold
 * screen=community_feed. The constructor forwards both unchanged to CommunityFeedBaseEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class JoinSessionFeedButtonEvent extends CommunityFeedBaseEvent {
    public static final JoinSessionFeedButtonEvent INSTANCE = new JoinSessionFeedButtonEvent("btn_join_session_scr_comm_feed", MapsKt.linkedMapOf(new Pair("screen", "community_feed")));

    public JoinSessionFeedButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
