package util.date;

import ft.c_2;

import common.EventParams;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.r;
import org.joda.time.format.t_2;
import org.joda.time.format.u_2;
import org.joda.time.format.w_2;
import org.joda.time.tz.FixedDateTimeZone;

import app.focus.Check;
import errors.Failures;

public final class DateFormatter {
    // Picks the style's pattern by how recent the date is: today, this week, this year or older.
    public static String formatRelativeTime(DateFormatStyle dateFormatStyle, String date) {
        // Older dates use the previousYear pattern unless a later check overrides it.
        String pattern = dateFormatStyle.previousYear;
        DateTime dateTime = parseDate(date);
        int sameYear = (dateTime.l() == new DateTime().l() ? 1 : 0);
        AtomicReference atomicReference = c_2.a;
        boolean isPast = dateTime.d() < System.currentTimeMillis();
        DateTime reference = new DateTime();
        boolean withinWeek = dateTime.d() > reference.q(reference.c().h().i(7, reference.d())).d();
        // Future dates never count as this week, even inside the window.
        boolean thisWeek = isPast && withinWeek;
        gt.a_2 now = new DateTime();
        boolean isToday = ((now.l() == dateTime.l()) && now.k() == dateTime.k()) && now.g() == dateTime.g();
        // The order matters because later assignments win: today, then this week, then this year,
        // then older.
        if (sameYear != 0 && !thisWeek) {
            pattern = dateFormatStyle.thisYear;
        }
        if (thisWeek && !isToday) {
            pattern = dateFormatStyle.thisWeek;
        }
        if (isToday) {
            pattern = dateFormatStyle.today;
        }
        DateTime parseDate = parseDate(date);
        pattern.getClass();
        return formatWith(parseDate, pattern);
    }

    public static String formatWith(DateTime dateTime, String pattern) {
        return org.joda.time.format.a_2.a(pattern).b(dateTime);
    }

    /**
     * Only zone IDs containing "America" or "US" get a name; all others return null. Style 0 is
     * TimeZone.SHORT without daylight, so "America/New_York" gives "EST" all year.
     */
    public static String getTimeZoneName() {
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        if (Pattern.matches(".*(America|US).*", timeZone.getID())) {
            return timeZone.getDisplayName(false, 0);
        }
        return null;
    }

    /**
     * The whole string must parse; trailing characters are an error. A parsed offset becomes a
     * fixed zone, and zero maps to the shared zone.
     */
    public static DateTime parseDate(String date) {
        date.getClass();
        org.joda.time.format.b_2 formatter = u_2.e0;
        if (!formatter.c) {
            formatter = new org.joda.time.format.b_2(formatter.a, formatter.b, true, formatter.d, null);
        }
        w_2 parser = formatter.b;
        if (parser != null) {
            ft.a_2 chronology = formatter.d(null);
            r bucket = new r(chronology);
            // A negative result is the complement of the failure position, e.g. -5 means position
            // 4. A short positive result is reported at that position.
            int parseInto = parser.parseInto(bucket, date, 0);
            if (parseInto >= 0) {
                if (parseInto >= date.length()) {
                    long millis = bucket.b(date);
                    Integer offset;
                    if (formatter.c && (offset = bucket.e) != null) {
                        int offsetMillis = offset;
                        DateTimeZone utc = DateTimeZone.a;
                        // ±86399999 ms is just under 24 hours (23:59:59.999).
                        if (offsetMillis < -86399999 || offsetMillis > 86399999) {
                            Check.failArgument(EventParams.concat(offsetMillis, "Millis out of range: "));
                            return null;
                        }
                        String zoneId = DateTimeZone.s(offsetMillis);
                        chronology = chronology.J(offsetMillis == 0 ? DateTimeZone.a : new FixedDateTimeZone(zoneId, offsetMillis, offsetMillis, null));
                    } else {
                        DateTimeZone zone = bucket.d;
                        if (zone != null) {
                            chronology = chronology.J(zone);
                        }
                    }
                    DateTime dateTime = new DateTime(millis, chronology);
                    DateTimeZone outputZone = formatter.e;
                    if (outputZone != null) {
                        dateTime = dateTime.s(outputZone);
                    }
                    return dateTime.f().e();
                }
            } else {
                parseInto ^= -1;
            }
            Check.failArgument(t_2.d(parseInto, date));
            return null;
        }
        com.google.gson.internal.c_2.j("Parsing not supported");
        return null;
    }

    public static boolean isSameInstant(String first, String second) {
        first.getClass();
        second.getClass();
        DateTime dateTime = parseDate(first);
        return dateTime.r().d() == parseDate(second).r().d();
    }

    /**
     * Uses the absolute difference, so future dates also read as elapsed. Each unit floors:
     * 5,400,000 ms gives "1h", and 13 days gives "1w".
     */
    public static String timeAgo(String date) {
        date.getClass();
        String currentIsoTimestamp = currentIsoTimestamp();
        DateTime dateTime = parseDate(date);
        long abs = Math.abs(parseDate(currentIsoTimestamp).d() - dateTime.d());
        long seconds = abs / 1000;
        if (seconds < 60) {
            return seconds + "s";
        }
        long minutes = abs / 60000;
        if (minutes < 60) {
            return minutes + "m";
        }
        long hours = abs / 3600000;
        if (hours < 24) {
            return hours + "h";
        }
        long days = abs / 86400000;
        if (days < 7) {
            return days + "d";
        }
        return (days / 7) + "w";
    }

    /**
     * Current time with millisecond precision and a literal 'Z' suffix.
     */
    public static String currentIsoTimestamp() {
        DateTimeZone dateTimeZone = DateTimeZone.a;
        if (dateTimeZone != null) {
            AtomicReference atomicReference = c_2.a;
            long currentTimeMillis = System.currentTimeMillis();
            ISOChronology chronology = ISOChronology.T(dateTimeZone);
            return formatWith(new DateTime(currentTimeMillis, chronology), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        }
        Failures.fail("Zone must not be null");
        return null;
    }
}
