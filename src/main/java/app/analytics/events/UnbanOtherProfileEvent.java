/*
 * Shared event btn_unban_scr_other_profile; mask 6 sets bit 2, so OtherProfileEvent replaces the
 * null map with screen=other_profile.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class UnbanOtherProfileEvent extends OtherProfileEvent {
    public static final UnbanOtherProfileEvent instance = new UnbanOtherProfileEvent("btn_unban_scr_other_profile", null, 6);

    public UnbanOtherProfileEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
