/*
 * Provides one shared event named tapped_tab_my_profile, built with null params and mask 6, passed
 * to HomeEvent params first.
 */
package app.analytics.events;

import java.util.Map;

public final class TappedTabMyProfileEvent extends HomeEvent {
    public static final TappedTabMyProfileEvent INSTANCE = new TappedTabMyProfileEvent(null, "tapped_tab_my_profile", 6);

    public TappedTabMyProfileEvent(Map params, String name, int mask) {
        super(params, name, mask);
    }
}
