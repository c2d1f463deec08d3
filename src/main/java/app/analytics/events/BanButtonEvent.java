/*
 * Provides one shared event named btn_ban_scr_other_profile, created with a null params map and
 * mask 6.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class BanButtonEvent extends OtherProfileEvent {
    public static final BanButtonEvent INSTANCE = new BanButtonEvent("btn_ban_scr_other_profile", null, 6);

    public BanButtonEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
