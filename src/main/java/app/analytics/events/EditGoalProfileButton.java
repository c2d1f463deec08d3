/*
 * Holds one event, btn_edit_goal_scr_my_profile, with params screen=my_profile and mask 4,
 * forwarded unchanged to DefaultEmptyParamsEvent in name, params, mask order.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class EditGoalProfileButton extends DefaultEmptyParamsEvent {
    public static final EditGoalProfileButton INSTANCE = new EditGoalProfileButton("btn_edit_goal_scr_my_profile", MapsKt.linkedMapOf(new Pair<>("screen", "my_profile")), 4);

    public EditGoalProfileButton(String name, LinkedHashMap params, int mask) {
        super(name, params, mask);
    }
}
