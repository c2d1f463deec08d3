/*
 * Provides one shared event btn_reclaim_helper_scr_my_profile with screen my_profile, passing mask
 * 4 and these parameters to DefaultEmptyParamsEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ReclaimHelperMyProfileEvent extends DefaultEmptyParamsEvent {
    public static final ReclaimHelperMyProfileEvent instance = new ReclaimHelperMyProfileEvent("btn_reclaim_helper_scr_my_profile", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "my_profile")), 4);

    public ReclaimHelperMyProfileEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
