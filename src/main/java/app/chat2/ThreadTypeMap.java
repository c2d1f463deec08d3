/*
 * Assigns case number 1 to BACKGROUND and 2 to UI by ordinal, and leaves every other slot 0. A
 * constant missing at run time is skipped rather than failing class initialization.
 */
package app.chat2;

import app.threading2.ThreadMode;

// Ordinal lookup table for switches over ThreadMode.
public abstract class ThreadTypeMap {
    public static final int[] $SwitchMap$app$threading2$ThreadMode = new int[ThreadMode.values().length];

    static {
        try {
            $SwitchMap$app$threading2$ThreadMode[ThreadMode.BACKGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$threading2$ThreadMode[ThreadMode.UI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
