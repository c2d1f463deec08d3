package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * Provides one shared event named btn_become_certified_scr_my_profile with screen set to
 * my_profile, passing mask 4 and these parameters to DefaultEmptyParamsEvent.
 */
public final class BecomeCertifiedMyProfileEvent extends DefaultEmptyParamsEvent {
    public static final BecomeCertifiedMyProfileEvent instance = new BecomeCertifiedMyProfileEvent("btn_become_certified_scr_my_profile", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "my_profile")), 4);

    public BecomeCertifiedMyProfileEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
