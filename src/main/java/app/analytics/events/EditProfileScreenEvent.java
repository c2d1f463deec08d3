/*
 * Provides one shared event named scr_edit_profile. Mask 6 has bit 2 set, so
 * EditProfileDefaultEvent replaces the null params with screen=edit_profile.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

public final class EditProfileScreenEvent extends EditProfileDefaultEvent {
    public static final EditProfileScreenEvent INSTANCE = new EditProfileScreenEvent("scr_edit_profile", null, 6);

    public EditProfileScreenEvent(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
