/*
 * Static helpers for ISO-8601 timestamp strings. parseDate yields DateTimes in the device zone,
 * and the other helpers format, compare or age-label those values against the current time.
 * currentIsoTimestamp produces the UTC string that timeAgo parses back.
 */
package util.date;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class DateFormatter {
    // Picks the style's pattern by how recent the date is: today, this week, this year or older.
    public static String formatRelativeTime(DateFormatStyle dateFormatStyle, String date) {
        String pattern = dateFormatStyle.previousYear;
        DateTime dateTime = parseDate(date);
        // Years are compared in the device's default zone, the same zone parseDate converts into.
        int sameYear = (dateTime.getYear() == new DateTime().getYear() ? 1 : 0);
        boolean isPast = dateTime.getMillis() < System.currentTimeMillis();
        DateTime reference = new DateTime();
        // "Within a week" means later than exactly 7×24 hours ago and also in the past, so future
        // dates never take the week pattern.
        boolean withinWeek = dateTime.getMillis() > reference.minusDays(7).getMillis();
        boolean thisWeek = isPast && withinWeek;
        DateTime now = new DateTime();
        boolean isToday = ((now.getYear() == dateTime.getYear()) && now.getMonthOfYear() == dateTime.getMonthOfYear()) && now.getDayOfMonth() == dateTime.getDayOfMonth();
        // Later checks overwrite earlier ones. Two hours ago gives today, three days ago gives
        // thisWeek, and ten days ago in this year gives thisYear. Two days ago but in the previous
        // year still gives thisWeek, because thisWeek is checked after the year.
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
        // Throws NullPointerException when the chosen pattern is null, before it reaches the
        // formatter.
        pattern.getClass();
        return formatWith(parseDate, pattern);
    }

    public static String formatWith(DateTime dateTime, String pattern) {
        return DateTimeFormat.forPattern(pattern).print(dateTime);
    }

    public static String getTimeZoneName() {
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        // Matches any zone ID containing America or US, such as America/Chicago or US/Pacific. It
        // returns the short standard-time name, since style 0 is TimeZone.SHORT; every other zone
        // gives null.
        if (Pattern.matches(".*(America|US).*", timeZone.getID())) {
            return timeZone.getDisplayName(false, 0);
        }
        return null;
    }

    /**
     * The whole string must parse; trailing characters are an error.
     */
    public static DateTime parseDate(String date) {
        // A null string fails here with NullPointerException.
        date.getClass();
        // The offset written in the string is kept while parsing; the result is shown in the
        // device's zone.
        DateTimeFormatter formatter = ISODateTimeFormat.dateTimeParser().withOffsetParsed();
        return formatter.parseDateTime(date).withZone(DateTimeZone.getDefault());
    }

    public static boolean isSameInstant(String first, String second) {
        first.getClass();
        second.getClass();
        DateTime dateTime = parseDate(first);
        // Millis are compared, so the same moment written with different offsets is equal, for
        // example 12:00Z and 07:00-05:00 on the same day.
        return dateTime.getMillis() == parseDate(second).getMillis();
    }

    public static String timeAgo(String date) {
        date.getClass();
        String currentIsoTimestamp = currentIsoTimestamp();
        DateTime dateTime = parseDate(date);
        // The absolute difference is used, so a future timestamp gets the same label as a past one
        // equally far away.
        long abs = Math.abs(parseDate(currentIsoTimestamp).getMillis() - dateTime.getMillis());
        long seconds = abs / 1000;
        // Each unit truncates from the raw millis. For example, 90000 ms is 90 s, which gives
        // "1m", and 20 days gives "2w". There is no unit above weeks.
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

    public static String currentIsoTimestamp() {
        // The string is in UTC with millisecond precision and a literal Z suffix, a form parseDate
        // accepts.
        return formatWith(new DateTime(System.currentTimeMillis(), DateTimeZone.UTC), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }
}
