/*
 * Provides one shared event named btn_session_scr_my_sessions with params screen=my_sessions.
 * MapOnlyScreenEvent supplies AnalyticsEventType.secondaryList as its tag list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SessionButtonEvent extends MapOnlyScreenEvent {
    public static final SessionButtonEvent INSTANCE = new SessionButtonEvent("btn_session_scr_my_sessions", MapsKt.linkedMapOf(new Pair("screen", "my_sessions")));

    public SessionButtonEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
