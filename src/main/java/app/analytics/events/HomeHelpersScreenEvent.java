/*
 * Provides one shared screen event named scr_home_helpers with params screen=home_helpers and mask
 * 4. HomeEvent receives these in params, name, mask order.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class HomeHelpersScreenEvent extends HomeEvent {
    public static final HomeHelpersScreenEvent INSTANCE = new HomeHelpersScreenEvent(MapsKt.linkedMapOf(new Pair("screen", "home_helpers")), "scr_home_helpers", 4);

    public HomeHelpersScreenEvent(Map params, String name, int mask) {
        super(params, name, mask);
    }
}
