/*
 * Provides one shared event named btn_join_session_scr_my_sessions with params screen=my_sessions.
 * MapOnlyScreenEvent attaches AnalyticsEventType.secondaryList as its tag list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class JoinSessionButtonEvent extends MapOnlyScreenEvent {
    public static final JoinSessionButtonEvent INSTANCE = new JoinSessionButtonEvent("btn_join_session_scr_my_sessions", MapsKt.linkedMapOf(new Pair("screen", "my_sessions")));

    public JoinSessionButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
