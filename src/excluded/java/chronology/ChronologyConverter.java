/*
 * Converts instant-like inputs into epoch millis and a chronology, chosen by an int code fixed at
 * construction. Six shared instances, one per code from 0 to 5, are built in the static block.
 * getSupportedType reports the input class each code accepts. toChronology and toMillis cast the
 * object to that class, and hand any code they don't handle to the CountryFlags base. The
 * instances are listed in ConverterRegistry.
 */
package chronology;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.GJChronology;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.JulianChronology;
import org.joda.time.format.u_2;

import instant.TimeInstant;

import time.Chronology;
import time.TimeSettings;

import app.util2.CountryFlags;

public final class ChronologyConverter extends CountryFlags implements SupportedTypeProvider {

    public static final ChronologyConverter CALENDAR;

    public static final ChronologyConverter DATE;

    public static final ChronologyConverter LONG;

    public static final ChronologyConverter NULL;

    public static final ChronologyConverter READABLE_INSTANT;

    public static final ChronologyConverter STRING;

    /**
     * The code is 0 Calendar, 1 Date, 2 Long, 3 null, 4 TimeInstant or 5 String, matching the
     * static instances.
     */
    public final int type;

    public ChronologyConverter(final int type) {
        super();
        this.type = type;
    }

    @Override
    public final Class getSupportedType() {
        // Code 3 reports null as its supported type. Any code outside 0 to 5 reports String, like
        // code 5.
        switch (this.type) {
            default: {
                return String.class;
            }
            case 5: {
                return String.class;
            }
            case 4: {
                return TimeInstant.class;
            }
            case 3: {
                return null;
            }
            case 2: {
                return Long.class;
            }
            case 1: {
                return Date.class;
            }
            case 0: {
                return Calendar.class;
            }
        }
    }

    static {
        CALENDAR = new ChronologyConverter(0);
        DATE = new ChronologyConverter(1);
        LONG = new ChronologyConverter(2);
        NULL = new ChronologyConverter(3);
        READABLE_INSTANT = new ChronologyConverter(4);
        STRING = new ChronologyConverter(5);
    }

    @Override
    public Chronology toChronology(Object object) {
        switch (this.type) {
            default: {
                return super.toChronology(object);
            }
            // Only Calendar (0) and TimeInstant (4) pick a chronology here; every other code uses
            // the base class.
            case 0: {
                final Calendar calendar = (Calendar)object;
                DateTimeZone dateTimeZone;
                try {
                    // A calendar zone that DateTimeZone rejects with IllegalArgumentException does
                    // not abort the conversion; the zone from DateTimeZone.f() is used instead.
                    dateTimeZone = DateTimeZone.e(calendar.getTimeZone());
                }
                catch (IllegalArgumentException unused) {
                    dateTimeZone = DateTimeZone.f();
                }
                // The Buddhist calendar is recognised by its class-name suffix and checked before
                // the GregorianCalendar test.
                if (calendar.getClass().getName().endsWith(".BuddhistCalendar")) {
                    return BuddhistChronology.S(dateTimeZone);
                }
                if (calendar instanceof GregorianCalendar) {
                    // The Gregorian cutover picks the system. A cutover at Long.MIN_VALUE gives a
                    // purely Gregorian chronology, one at Long.MAX_VALUE a purely Julian one, and
                    // any other value a mixed GJ chronology.
                    final long time = ((GregorianCalendar)calendar).getGregorianChange().getTime();
                    if (time == Long.MIN_VALUE) {
                        return GregorianChronology.t0(dateTimeZone, 4);
                    }
                    if (time == Long.MAX_VALUE) {
                        return JulianChronology.t0(dateTimeZone, 4);
                    }
                    Instant instant;
                    // When the cutover equals the value from GJChronology.W.d(), null is passed
                    // instead of an Instant.
                    if (time == GJChronology.W.d()) {
                        instant = null;
                    }
                    else {
                        instant = new Instant(time);
                    }
                    return GJChronology.W(dateTimeZone, instant, 4);
                }
                else {
                    // Calendars that are neither Buddhist nor Gregorian map to the ISO chronology
                    // in the calendar's zone.
                    return ISOChronology.T(dateTimeZone);
                }
            }
            case 4: {
                Chronology chronology = ((TimeInstant)object).getChronology();
                // Touches the shared time settings; the value itself is unused.
                final AtomicReference current = TimeSettings.current;
                // An instant without its own chronology falls back to ISOChronology.S().
                if (chronology == null) {
                    chronology = ISOChronology.S();
                }
                return chronology;
            }
        }
    }

    @Override
    public long toMillis(final Object o) {
        switch (this.type) {
            default: {
                return super.toMillis(o);
            }
            case 5: {
                // The String goes to the parser from u_2.e0.e(null), and its result is returned as
                // the millis.
                return u_2.e0.e(null).a((String)o);
            }
            case 4: {
                return ((TimeInstant)o).getMillis();
            }
            case 2: {
                // The cast unboxes a Long, so a null or non-Long object throws here.
                return (long)o;
            }
            case 1: {
                return ((Date)o).getTime();
            }
            case 0: {
                return ((Calendar)o).getTime().getTime();
            }
        }
    }

}
