/*
 * Maps each SessionTime ordinal to a switch case number: DAY 1, HOUR 2, MINUTE 3 and DEFAULT 4.
 * Any other constant, or one missing at run time, leaves its slot at 0.
 */
package app.feature;

import com.bralador.bralador.utils.SessionTime;

public abstract class TimeUnitSwitchMap {
    public static final int[] $SwitchMap$app$feature$TimeUnitType;

    static {
        int[] iArr = new int[SessionTime.values().length];
        try {
            iArr[SessionTime.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SessionTime.HOUR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SessionTime.MINUTE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[SessionTime.DEFAULT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$feature$TimeUnitType = iArr;
    }
}
