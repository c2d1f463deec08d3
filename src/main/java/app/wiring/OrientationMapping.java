/*
 * Lookup table indexed by Orientation ordinal for switch statements. Vertical maps to 1 and
 * Horizontal to 2.
 */
package app.wiring;

public abstract class OrientationMapping {
    public static final int[] $SwitchMap$app$wiring$Orientation;

    static {
        int[] is = new int[Orientation.values().length];
        try {
            is[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$wiring$Orientation = is;
    }
}
