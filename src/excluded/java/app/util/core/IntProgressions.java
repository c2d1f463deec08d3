/*
 * Computes the final value that a stepped integer range actually reaches, using non-negative
 * remainders so that negative bounds work.
 */
package app.util.core;

public abstract class IntProgressions {
    public static final ir.b_2 emptyProgression = new ir.b_2(0);

    // Last element reached when stepping from start toward end.
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endRem = end % step;
                // Java's % keeps the dividend's sign, so adding step maps a remainder of -1 with
                // step 3 to 2.
                int endMod = endRem < 0 ? endRem + step : endRem;
                int startRem = start % step;
                int diff = (endMod - (startRem < 0 ? startRem + step : startRem)) % step;
                // Example: start 0, end 10, step 3 gives diff 1 and returns 9, the last of 0, 3,
                // 6, 9.
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                te.v_2.j("Step is zero.");
                return 0;
            }
            if (start > end) {
                int negStep = -step;
                int startRem = start % negStep;
                int startMod = startRem < 0 ? startRem + negStep : startRem;
                int endRem = end % negStep;
                int diff = (startMod - (endRem < 0 ? endRem + negStep : endRem)) % negStep;
                // Example: start 10, end 0, step -3 gives diff 1 and returns 1, the last of 10, 7,
                // 4, 1.
                return (diff < 0 ? diff + negStep : diff) + end;
            }
        }
        return end;
    }
}
