/*
 * Provides one shared event named btn_add_watchlist_scr_other_profile, built with a null params
 * map and mask 6 for OtherProfileEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class AddWatchlistButtonEvent extends OtherProfileEvent {
    public static final AddWatchlistButtonEvent INSTANCE = new AddWatchlistButtonEvent("btn_add_watchlist_scr_other_profile", null, 6);

    public AddWatchlistButtonEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
