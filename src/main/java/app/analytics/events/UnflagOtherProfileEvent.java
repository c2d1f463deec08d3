/*
 * Shared event btn_unflag_scr_other_profile; mask 6 sets bit 2, so OtherProfileEvent substitutes
 * screen=other_profile for the null map.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class UnflagOtherProfileEvent extends OtherProfileEvent {
    public static final UnflagOtherProfileEvent instance = new UnflagOtherProfileEvent("btn_unflag_scr_other_profile", null, 6);

    public UnflagOtherProfileEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
