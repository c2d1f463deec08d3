/*
 * Switch table that maps LoadState values to small case numbers.
 */
package app.readcontent;

import app.feature.LoadState;

/**
 * Maps LoadState ordinals to switch cases 1 to 3. Any other constant maps to 0.
 */
public abstract class ResultStateMapping {
    public static final int[] $SwitchMap$app$feature$ResourceStatus;

    static {
        int[] mapping = new int[LoadState.values().length];
        // Each entry is caught on its own, so if a constant is missing the table still loads and
        // that slot stays 0.
        try {
            mapping[LoadState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoadState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoadState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feature$ResourceStatus = mapping;
    }
}
