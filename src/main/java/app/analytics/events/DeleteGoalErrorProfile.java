/*
 * Holds one event, delete_goal_error_scr_my_profile, with params screen=my_profile and mask 4,
 * forwarded unchanged to DefaultEmptyParamsEvent in name, params, mask order.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DeleteGoalErrorProfile extends DefaultEmptyParamsEvent {
    public static final DeleteGoalErrorProfile INSTANCE = new DeleteGoalErrorProfile("delete_goal_error_scr_my_profile", MapsKt.linkedMapOf(new Pair<>("screen", "my_profile")), 4);

    public DeleteGoalErrorProfile(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
