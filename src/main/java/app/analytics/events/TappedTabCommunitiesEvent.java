/*
 * Provides one shared event named tapped_tab_communities, created with null params and mask 6,
 * given to HomeEvent params first.
 */
package app.analytics.events;

import java.util.Map;

public final class TappedTabCommunitiesEvent extends HomeEvent {
    public static final TappedTabCommunitiesEvent INSTANCE = new TappedTabCommunitiesEvent(null, "tapped_tab_communities", 6);

    public TappedTabCommunitiesEvent(Map params, String name, int mask) {
        super(params, name, mask);
    }
}
