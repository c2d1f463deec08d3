/*
 * Holds one event, btn_remove_watchlist_scr_other_profile, created with null params and mask 6,
 * both passed unchanged to OtherProfileEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class RemoveWatchlistOtherProfile extends OtherProfileEvent {
    public static final RemoveWatchlistOtherProfile INSTANCE = new RemoveWatchlistOtherProfile("btn_remove_watchlist_scr_other_profile", null, 6);

    public RemoveWatchlistOtherProfile(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
