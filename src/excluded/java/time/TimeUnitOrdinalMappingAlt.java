/*
 * Builds the same kind of ordinal-indexed switch table as TimeUnitOrdinalMapping, with a different
 * numbering: DAYS 1, HOURS 2, MINUTES 3, SECONDS 4, MILLISECONDS 5, NANOSECONDS 6, MICROSECONDS 7.
 */
package time;

public abstract class TimeUnitOrdinalMappingAlt
{
    public static final int[] $SwitchMap$vr$TimeUnit;

    static {
        // The array is sized by values().length, so every ordinal has a slot; a unit whose store
        // fails keeps 0, which matches no case.
        int[] mapping = new int[TimeUnit.values().length];
        try {
            mapping[TimeUnit.DAYS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.MINUTES.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.MILLISECONDS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.NANOSECONDS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.MICROSECONDS.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$vr$TimeUnit = mapping;
    }
}
