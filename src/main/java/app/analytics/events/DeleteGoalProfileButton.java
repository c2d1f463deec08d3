/*
 * Holds one event, btn_delete_goal_scr_my_profile, with params screen=my_profile and mask 4,
 * forwarded unchanged to DefaultEmptyParamsEvent in name, params, mask order.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DeleteGoalProfileButton extends DefaultEmptyParamsEvent {
    public static final DeleteGoalProfileButton INSTANCE = new DeleteGoalProfileButton("btn_delete_goal_scr_my_profile", MapsKt.linkedMapOf(new Pair<>("screen", "my_profile")), 4);

    public DeleteGoalProfileButton(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
