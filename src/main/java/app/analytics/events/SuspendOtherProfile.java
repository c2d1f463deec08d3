/*
 * Holds one event, btn_suspend_scr_other_profile, created with null params and mask 6, both passed
 * unchanged to OtherProfileEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class SuspendOtherProfile extends OtherProfileEvent {
    public static final SuspendOtherProfile INSTANCE = new SuspendOtherProfile("btn_suspend_scr_other_profile", null, 6);

    public SuspendOtherProfile(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
