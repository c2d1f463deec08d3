package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.p0_2;

public final class JoinSessionButtonEvent extends MapOnlyScreenEvent {
    /**
     * Shares screen=my_sessions with SessionButtonEvent and MySessionsScreenEvent; the event name
     * tells them apart.
     */
    public static final JoinSessionButtonEvent INSTANCE = new JoinSessionButtonEvent("btn_join_session_scr_my_sessions", p0_2.f(new Pair("screen", "my_sessions")));

    public JoinSessionButtonEvent(String str, LinkedHashMap linkedHashMap) {
        super(str, linkedHashMap);
    }
}
