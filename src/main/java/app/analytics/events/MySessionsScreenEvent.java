/*
 * Provides one shared screen event named scr_my_sessions with params screen=my_sessions.
 * MapOnlyScreenEvent adds AnalyticsEventType.secondaryList as the tag list.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MySessionsScreenEvent extends MapOnlyScreenEvent {
    public static final MySessionsScreenEvent INSTANCE = new MySessionsScreenEvent("scr_my_sessions", MapsKt.linkedMapOf(new Pair("screen", "my_sessions")));

    public MySessionsScreenEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
