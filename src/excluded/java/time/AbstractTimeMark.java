/*
 * Computes a time mark offset from the current NanoClock reading. A saturated offset is converted
 * on its own to milliseconds; any other offset is added to the reading in nanoseconds with
 * saturating addition.
 */
package time;

import ec.SaturatedMath;

import kotlin.time.TimeMark;

public abstract class AbstractTimeMark implements TimeMark, Comparable
{
    public static long offsetBy(long offset) {
        NanoClock.INSTANCE.getClass();
        long reading = NanoClock.read();
        TimeUnit unit = TimeUnit.NANOSECONDS;
        unit.getClass();
        // offset is saturated (Long.MAX_VALUE or Long.MIN_VALUE)
        if ((1L | offset - 1L) == Long.MAX_VALUE) {
            return ActionButton.saturatingNanosToMillis(SaturatedMath.fromSaturated(offset));
        }
        return SaturatedMath.saturatingAdd(reading, offset, unit);
    }
}
