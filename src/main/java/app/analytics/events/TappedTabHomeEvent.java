/*
 * Provides one shared event named tapped_tab_home, built with null params and mask 6 for
 * HomeEvent.
 */
package app.analytics.events;

import java.util.Map;

public final class TappedTabHomeEvent extends HomeEvent {
    public static final TappedTabHomeEvent INSTANCE = new TappedTabHomeEvent(null, "tapped_tab_home", 6);

    public TappedTabHomeEvent(Map params, String name, int mask) {
        super(params, name, mask);
    }
}
