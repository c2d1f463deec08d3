/*
 * Lookup table that turns a ResourceStatus ordinal into a switch label: SUCCESS becomes 1, ERROR 2
 * and LOADING 3.
 */
package app.social;

import app.feature.ResourceStatus;

public abstract class ResultStateMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the runtime enum. Any slot not filled stays 0, and a constant
        // missing at runtime is skipped by catching NoSuchFieldError.
        int[] iArr = new int[ResourceStatus.values().length];
        $EnumSwitchMapping$0 = iArr;
        try {
            iArr[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ResourceStatus.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
