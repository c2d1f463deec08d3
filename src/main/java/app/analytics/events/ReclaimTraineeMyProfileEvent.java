/*
 * Provides one shared event btn_reclaim_trainee_scr_my_profile with screen my_profile, handing
 * mask 4 and these parameters to DefaultEmptyParamsEvent.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ReclaimTraineeMyProfileEvent extends DefaultEmptyParamsEvent {
    public static final ReclaimTraineeMyProfileEvent instance = new ReclaimTraineeMyProfileEvent("btn_reclaim_trainee_scr_my_profile", kotlin.collections.MapsKt.linkedMapOf(new Pair<>("screen", "my_profile")), 4);

    public ReclaimTraineeMyProfileEvent(String name, LinkedHashMap parameters, int mask) {
        super(name, parameters, mask);
    }
}
