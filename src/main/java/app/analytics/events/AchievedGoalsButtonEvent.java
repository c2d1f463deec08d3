package app.analytics.events;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.p0_2;

public final class AchievedGoalsButtonEvent extends HomeEvent {
    /**
     * The map comes first for HomeEvent; flag 4 accompanies an explicit screen=home map.
     */
    public static final AchievedGoalsButtonEvent INSTANCE = new AchievedGoalsButtonEvent(p0_2.f(new Pair("screen", "home")), "btn_achieved_goals_scr_home", 4);

    public AchievedGoalsButtonEvent(Map map, String str, int i) {
        super(map, str, i);
    }
}
