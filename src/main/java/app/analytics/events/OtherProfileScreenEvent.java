/*
 * Shared event scr_other_profile; mask 6 has bit 2 set, so OtherProfileEvent swaps the null
 * parameters for screen=other_profile.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class OtherProfileScreenEvent extends OtherProfileEvent {
    public static final OtherProfileScreenEvent instance = new OtherProfileScreenEvent("scr_other_profile", null, 6);

    public OtherProfileScreenEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
