/*
 * Provides one shared event named btn_book_session_scr_comm_feed. Its params map holds the single
 * entry screen=community_feed, and the constructor forwards both to CommunityFeedBaseEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BookSessionButtonEvent extends CommunityFeedBaseEvent {
    public static final BookSessionButtonEvent INSTANCE = new BookSessionButtonEvent("btn_book_session_scr_comm_feed", MapsKt.linkedMapOf(new Pair("screen", "community_feed")));

    public BookSessionButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
