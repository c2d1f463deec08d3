/*
 * Holds one event, btn_add_goal_scr_home, with params screen=home and mask 4; HomeEvent takes
 * params before name, unlike most sibling constructors.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AddGoalHomeButton extends HomeEvent {
    public static final AddGoalHomeButton INSTANCE = new AddGoalHomeButton(MapsKt.linkedMapOf(new Pair<>("screen", "home")), "btn_add_goal_scr_home", 4);

    public AddGoalHomeButton(Map params, String name, int mask) {
        super(params, name, mask);
    }
}
