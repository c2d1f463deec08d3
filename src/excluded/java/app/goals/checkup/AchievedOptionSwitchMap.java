package app.goals.checkup;

import app.goals3.GoalStatus;

/**
 * Only ACHIEVED is given case 1; every other GoalStatus ordinal stays 0.
 */
public abstract class AchievedOptionSwitchMap {
    public static final int[] $SwitchMap$goals$GoalStatus;

    static {
        int[] iArr = new int[GoalStatus.values().length];
        try {
            iArr[GoalStatus.ACHIEVED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$goals$GoalStatus = iArr;
    }
}
