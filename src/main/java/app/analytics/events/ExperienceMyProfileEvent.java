/*
 * Provides one shared event btn_experience_scr_my_profile with screen my_profile, passing mask 4
 * and these parameters on to DefaultEmptyParamsEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ExperienceMyProfileEvent extends DefaultEmptyParamsEvent {
    public static final ExperienceMyProfileEvent instance = new ExperienceMyProfileEvent("btn_experience_scr_my_profile", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "my_profile")), 4);

    public ExperienceMyProfileEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
