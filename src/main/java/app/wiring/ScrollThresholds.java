/*
 * Shared scroll thresholds, plus a test for whether a float is close enough to zero to ignore.
 */
package app.wiring;

public abstract class ScrollThresholds {
    public static final float threshold = 6;
    public static final float velocityThreshold = 1;

    public static final boolean isNearZero(float f) {
        // NaN counts as near zero, and so does any magnitude below 0.5. For example, 0.49 gives
        // true and -0.5 gives false.
        if (!Float.isNaN(f) && Math.abs(f) >= 0.5f) {
            return false;
        }
        return true;
    }
}
