/*
 * Builds, once at class load, a table indexed by TimeUnit ordinal that gives each unit a switch
 * case number: MICROSECONDS 1, NANOSECONDS 2, MILLISECONDS 3, SECONDS 4, MINUTES 5, HOURS 6, DAYS
 * 7. Each store sits in its own try, so a constant missing at run time raises NoSuchFieldError and
 * leaves only its own slot at 0.
 */
package time;

public abstract class TimeUnitOrdinalMapping
{
    public static final int[] $SwitchMap$vr$TimeUnit;

    static {
        int[] mapping = new int[TimeUnit.values().length];
        try {
            mapping[TimeUnit.MICROSECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.NANOSECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.MILLISECONDS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TimeUnit.DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$vr$TimeUnit = mapping;
    }
}
