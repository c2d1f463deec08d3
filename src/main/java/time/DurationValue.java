/*
 * An immutable millisecond duration with an infinite flag; INFINITE uses 4611686018427387903,
 * which is 2^62 − 1.
 */
package time;

public final class DurationValue
{
    public static final DurationValue INFINITE = new DurationValue(4611686018427387903L, true);

    public final long millis;
    public final boolean isInfinite;
    // millis split into its leading digits and its last decimal digit
    public final long highDigits;
    public final long lowDigit;

    static
    {
        new DurationValue(Long.MAX_VALUE, false);
    }

    public DurationValue(long millis, boolean isInfinite)
    {
        this.millis = millis;
        this.isInfinite = isInfinite;
        // Java division truncates toward zero, so 12345 splits into 1234 and 5, and -17 into -1
        // and -7.
        long divisor = 10;
        highDigits = millis / divisor;
        lowDigit = millis % divisor;
    }
}
