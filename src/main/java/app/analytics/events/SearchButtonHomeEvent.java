/*
 * Shared HomeEvent btn_search_scr_home; mask 4 has bit 2 clear, so HomeEvent keeps screen=home
 * instead of using an empty map.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

public final class SearchButtonHomeEvent extends HomeEvent {
    public static final SearchButtonHomeEvent instance = new SearchButtonHomeEvent(kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "home")), "btn_search_scr_home", 4);

    public SearchButtonHomeEvent(Map params, String name, int mask) {
        super(params, name, mask);
    }
}
