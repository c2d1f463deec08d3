/*
 * Maps an int code to the time type it accepts: Duration, Interval, Period or PeriodType. Four
 * shared instances cover codes 0 to 3, and ConverterRegistry places them in its lists.
 */
package chronology;

import time.Duration;
import time.Interval;
import time.Period;
import time.PeriodType;

import app.util2.CountryFlags;

public final class DurationFieldConverter extends CountryFlags {

    public static final DurationFieldConverter DURATION;

    public static final DurationFieldConverter INTERVAL;

    public static final DurationFieldConverter PERIOD;

    public static final DurationFieldConverter PERIOD_TYPE;

    public final int type;

    public DurationFieldConverter(final int type) {
        super();
        this.type = type;
    }

    @Override
    public final Class getSupportedType() {
        // Code 3, and any code outside 0 to 2, reports PeriodType.
        switch (this.type) {
            default: {
                return PeriodType.class;
            }
            case 2: {
                return Period.class;
            }
            case 1: {
                return Interval.class;
            }
            case 0: {
                return Duration.class;
            }
        }
    }

    static {
        DURATION = new DurationFieldConverter(0);
        INTERVAL = new DurationFieldConverter(1);
        PERIOD = new DurationFieldConverter(2);
        PERIOD_TYPE = new DurationFieldConverter(3);
    }

}
