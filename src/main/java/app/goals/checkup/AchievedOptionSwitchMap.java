/*
 * Lookup table from GoalCheckupOption ordinal to a switch case number. Only ACHIEVED maps to 1,
 * and every other option stays 0.
 */
package app.goals.checkup;

import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption;

public abstract class AchievedOptionSwitchMap {
    public static final int[] $SwitchMap$goals$GoalStatus;

    static {
        int[] iArr = new int[GoalCheckupOption.values().length];
        try {
            iArr[GoalCheckupOption.ACHIEVED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$goals$GoalStatus = iArr;
    }
}
