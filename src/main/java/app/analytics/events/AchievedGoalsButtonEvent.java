/*
 * Holds one shared event instance, btn_achieved_goals_scr_home. Its params are a one-entry
 * insertion-ordered map, screen=home, and HomeEvent receives them with mask 4.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AchievedGoalsButtonEvent extends HomeEvent {
    public static final AchievedGoalsButtonEvent INSTANCE = new AchievedGoalsButtonEvent(MapsKt.linkedMapOf(new Pair("screen", "home")), "btn_achieved_goals_scr_home", 4);

    public AchievedGoalsButtonEvent(Map params, String name, int mask) {
        super(params, name, mask);
    }
}
