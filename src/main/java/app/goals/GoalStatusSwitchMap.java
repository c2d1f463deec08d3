/*
 * At class load, builds a table indexed by GoalCheckupOption ordinal that marks ACHIEVED with 1
 * and leaves all other entries 0. The NoSuchFieldError catch leaves that entry 0 if the constant
 * is missing.
 */
package app.goals;

import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption;

// Maps GoalStatus ordinals to switch case indices.
public abstract class GoalStatusSwitchMap {
    public static final int[] $SwitchMap$app$goalmodels$GoalStatus;

    static {
        int[] map = new int[GoalCheckupOption.values().length];
        try {
            map[GoalCheckupOption.ACHIEVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$goalmodels$GoalStatus = map;
    }
}
