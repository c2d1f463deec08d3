/*
 * Provides one shared screen event named scr_reactions_list with params screen=reactions_list.
 * MapOnlyReactionsEvent attaches AnalyticsEventType.secondaryList as tags, and no mask is
 * involved.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ReactionsListScreenEvent extends MapOnlyReactionsEvent {
    public static final ReactionsListScreenEvent INSTANCE = new ReactionsListScreenEvent("scr_reactions_list", MapsKt.linkedMapOf(new Pair("screen", "reactions_list")));

    public ReactionsListScreenEvent(String name, LinkedHashMap params) {
        super(name, params);
    }
}
