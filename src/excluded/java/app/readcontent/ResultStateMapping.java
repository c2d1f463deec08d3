package app.readcontent;

import app.feature.ResourceStatus;

/**
 * Maps ResourceStatus ordinals to switch cases 1 to 3. Any other constant maps to 0.
 */
public abstract class ResultStateMapping {
    public static final int[] $SwitchMap$app$feature$ResourceStatus;

    static {
        int[] mapping = new int[ResourceStatus.values().length];
        // A missing constant is ignored and leaves its slot at 0.
        try {
            mapping[ResourceStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResourceStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResourceStatus.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feature$ResourceStatus = mapping;
    }
}
