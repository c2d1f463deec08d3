package time;

import app.focus.Check;

public class DurationArithmetic extends DurationBase
{
    public DurationArithmetic() {
        super(0);
    }

    // Converts mag units to milliseconds, clamping the result to 4611686018427387903
    public static final long multiplySaturated(long mag, TimeUnit unit) {
        // A null unit throws NullPointerException here, before the switch.
        unit.getClass();
        long multiplier;
        switch (unit) {
            case DAYS:
                multiplier = 86400000L;
                break;
            case HOURS:
                multiplier = 3600000L;
                break;
            case MINUTES:
                multiplier = 60000L;
                break;
            case SECONDS:
                multiplier = 1000L;
                break;
            case MILLISECONDS:
                multiplier = 1L;
                break;
            // NANOSECONDS and MICROSECONDS land here. If Check.fail returns, the result is 0.
            default:
                Check.fail(unit, "Wrong unit for millisMultiplier: ");
                return 0L;
        }
        if (mag == 0L) {
            return 0L;
        }
        if (mag == 1L) {
            if (multiplier <= 4611686018427387903L) {
                return multiplier;
            }
        } else if (multiplier == 1L) {
            if (mag <= 4611686018427387903L) {
                return mag;
            }
        } else {
            // The sum of both bit lengths bounds the product. For example, 1000 has 10 bits, so
            // any mag below 2^52 keeps the product under 2^62. A negative mag is converted
            // through its magnitude, so the result is the negated positive result.
            if (mag < 0L) {
                return mag == Long.MIN_VALUE ? -4611686018427387903L : -multiplySaturated(-mag, unit);
            }
            int bitLength = 128 - Long.numberOfLeadingZeros(mag) - Long.numberOfLeadingZeros(multiplier);
            if (bitLength < 63) {
                return mag * multiplier;
            }
            if (bitLength <= 63) {
                long product = mag * multiplier;
                if (product <= 4611686018427387903L) {
                    return product;
                }
            }
        }
        return 4611686018427387903L;
    }
}
