/*
 * Holds one event, btn_flag_scr_other_profile, created with null params and mask 6 for
 * OtherProfileEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class FlagOtherProfile extends OtherProfileEvent {
    public static final FlagOtherProfile INSTANCE = new FlagOtherProfile("btn_flag_scr_other_profile", null, 6);

    public FlagOtherProfile(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
