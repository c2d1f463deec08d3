/*
 * Lookup table indexed by InitState ordinal for switch statements. Only NotInitialized maps to 1;
 * every other constant reads 0.
 */
package app.wiring;

public abstract class InitStateMapping {
    public static final int[] $SwitchMap$app$wiring$InitState;

    static {
        int[] is = new int[InitState.values().length];
        try {
            is[InitState.NotInitialized.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$wiring$InitState = is;
    }
}
