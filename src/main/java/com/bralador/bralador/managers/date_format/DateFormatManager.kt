/*
 * Turns server timestamp strings into display text and back. Every string goes through
 * inputToDateTime, which parses the text and moves it into the device's default zone, so the year,
 * week and day checks and the printed fields are all local. The screen-specific formatters pick a
 * pattern by how recent the date is, via dateFormatted for the DateFormatInfo cases or an inline
 * this-year check, and print it with dateTimeToNewFormat. The comparison helpers compare instants.
 * The constructor initialises JodaTimeAndroid before any of this runs.
 */
package com.bralador.bralador.managers.date_format

import android.content.Context

import com.bralador.bralador.managers.interfaces.DateManager

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import net.danlew.android.joda.JodaTimeAndroid

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class DateFormatManager constructor(context: Context) : DateManager {

    companion object {
        /**
         * The 'Z' is a quoted literal, not a zone field. The printed fields come from the
         * DateTime's own zone, so the text only denotes UTC when the DateTime is in UTC, as
         * nowInServerDateFormat ensures.
         */
        const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        private const val POST_DATE_THIS_YEAR_FORMAT = "MMMM dd"
        private const val POST_DATE_FORMAT = "MMMM yyyy"

        private const val MEMBER_SINCE_DATE_THIS_YEAR_FORMAT = "dd MMM"
        private const val MEMBER_SINCE_DATE_FORMAT = "MMM yyyy"
    }

    init {
        // Runs once per instance, before any Joda zone lookup made by the methods below.
        JodaTimeAndroid.init(context)
    }

    override fun now(): DateTime {
        return DateTime.now()
    }

    override fun chatMessageDateFormatted(input: String): String {
        return dateFormatted(DateFormatInfo.CHAT_MESSAGE, input)
    }

    override fun conversationDateFormatted(input: String?): String {
        // A null input gives an empty string rather than an exception; chatMessageDateFormatted
        // accepts no null at all.
        return if (input != null) {
            dateFormatted(DateFormatInfo.CONVERSATION, input)
        } else {
            ""
        }
    }

    override fun helpersFeedDateFormatted(input: String?): String {
        return if (input != null) {
            dateFormatted(DateFormatInfo.HELPERS_FEED, input)
        } else {
            ""
        }
    }

    override fun myProfileJoinedDateFormatted(input: String?): String {
        if (input == null) return ""

        val dateTime = inputToDateTime(input)

        // Within the current year the year is dropped and the day is shown instead. Month names
        // follow the default locale.
        return if (isThisYear(dateTime)) {
            dateTimeToNewFormat(dateTime, MEMBER_SINCE_DATE_THIS_YEAR_FORMAT)
        } else {
            dateTimeToNewFormat(dateTime, MEMBER_SINCE_DATE_FORMAT)
        }
    }

    override fun myQuestionsDateFormatted(postDate: String?): String {
        if (postDate == null) return ""

        val dateTime = inputToDateTime(postDate)

        return if (isThisYear(dateTime)) {
            dateTimeToNewFormat(dateTime, POST_DATE_THIS_YEAR_FORMAT)
        } else {
            dateTimeToNewFormat(dateTime, POST_DATE_FORMAT)
        }
    }

    override fun toServerDateFormat(input: DateTime): String {
        return dateTimeToNewFormat(input, SERVER_DATE_FORMAT)
    }

    override fun nowInServerDateFormat(): String {
        val dateTime = DateTime.now(DateTimeZone.UTC)
        return toServerDateFormat(dateTime)
    }

    /**
     * The order is reversed: a positive result means createdAt is earlier than createdAt1, so
     * sorting with this puts the newest first.
     */
    override fun compare(createdAt: String, createdAt1: String): Int {
        val date1 = inputToDateTime(createdAt)
        val date2 = inputToDateTime(createdAt1)
        return date2.compareTo(date1)
    }

    override fun inputToDateTime(input: String): DateTime {
        // Parsing keeps the string's own offset, then the instant is rebuilt in the default zone.
        // Two strings for the same moment with different offsets therefore give equal local
        // fields.
        return DateTime.parse(input).toInstant().toDateTime()
    }

    override fun notificationArrivalTimeDateFormat(input: String): String {
        val nowInServerDateFormat = nowInServerDateFormat()
        val inputDate = inputToDateTime(input)
        // Takes the absolute gap, so a future time reads the same as a past one. Each unit
        // truncates: 90 seconds fails the under-60 test and gives 1 minute, "1m"; 10 days fails
        // the under-7 test and gives 10 / 7, "1w".
        val inputMilliseconds = Math.abs(inputToDateTime(nowInServerDateFormat).millis - inputDate.millis)
        val diffInSeconds =
            TimeUnit.MILLISECONDS.toSeconds(inputMilliseconds)
        if (diffInSeconds < TimeUnit.MINUTES.toSeconds(1L))
            return "${diffInSeconds}s"
        val diffInMinutes =
            TimeUnit.MILLISECONDS.toMinutes(inputMilliseconds)
        if (diffInMinutes < TimeUnit.HOURS.toMinutes(1L))
            return "${diffInMinutes}m"
        val diffInHours =
            TimeUnit.MILLISECONDS.toHours(inputMilliseconds)
        if (diffInHours < TimeUnit.DAYS.toHours(1L))
            return "${diffInHours}h"
        val diffInDays =
            TimeUnit.MILLISECONDS.toDays(inputMilliseconds)
        if (diffInDays < TimeUnit.DAYS.toDays(7L))
            return "${diffInDays}d"
        val diffInWeeksFloor =
            TimeUnit.MILLISECONDS.toDays(inputMilliseconds) / 7
        return "${diffInWeeksFloor}w"

    }

    override fun isAtLeastDifference(millis: Long, otherDate: String): Boolean {
        val inputDate = inputToDateTime(otherDate)
        // The gap is not absolute. A future date gives a negative gap and false, and a gap exactly
        // equal to millis is also false.
        val inputMilliseconds = inputToDateTime(nowInServerDateFormat()).millis - inputDate.millis
        return inputMilliseconds > millis
    }

    override fun isBefore(olderDate: String, newerDate: String): Boolean {
        return inputToDateTime(olderDate).isBefore(inputToDateTime(newerDate).millis)
    }

    override fun isAfter(newerDate: String, olderDate: String): Boolean {
        return inputToDateTime(newerDate).isAfter(inputToDateTime(olderDate).millis)
    }

    /**
     * Later checks override earlier ones. The default is previousYear; thisYear covers the current
     * year outside the last seven days, thisWeek covers the last seven days except today, and
     * today wins last. A date a few days back from early January still gets thisWeek although it
     * lies in the previous year, and a future date later this year gets thisYear.
     */
    private fun dateFormatted(dateFormatInfo: DateFormatInfo, input: String): String {
        var dateFormat = dateFormatInfo.previousYear

        val dateTime = inputToDateTime(input)

        val thisYear = isThisYear(dateTime)
        val thisWeek = isThisWeek(dateTime)
        val today = isToday(dateTime)

        if (thisYear && !thisWeek) dateFormat = dateFormatInfo.thisYear
        if (thisWeek && !today) dateFormat = dateFormatInfo.thisWeek
        if (today) dateFormat = dateFormatInfo.today

        val parsedDateTime = inputToDateTime(input)
        return dateTimeToNewFormat(parsedDateTime, dateFormat)
    }

    /**
     * Compares calendar fields in the default zone, so any time on today's date counts, including
     * later today.
     */
    private fun isToday(dateTime: DateTime?): Boolean {
        val nowDate = now()
        if (dateTime == null) return false

        val yearEquals = nowDate.year == dateTime.year
        val monthEquals = nowDate.monthOfYear == dateTime.monthOfYear
        val dayEquals = nowDate.dayOfMonth == dateTime.dayOfMonth

        return (yearEquals && monthEquals && dayEquals)
    }

    /**
     * A rolling window of the past seven days ending now, not a calendar week. Future times are
     * excluded.
     */
    private fun isThisWeek(dateTime: DateTime?): Boolean {
        if (dateTime == null) return false
        val isBeforeNow = dateTime.isBeforeNow
        val isAfterSeveralDaysAgo = dateTime.isAfter(now().minusDays(7))
        return (isBeforeNow && isAfterSeveralDaysAgo)
    }

    private fun isThisYear(dateTime: DateTime?): Boolean {
        val nowDate = now()
        return dateTime != null && dateTime.year == nowDate.year
    }

    private fun dateTimeToNewFormat(dt: DateTime, format: String): String {
        val fmt = DateTimeFormat.forPattern(format)
        return fmt.print(dt)
    }

    override fun isSameDay(date1: String, date2: String): Boolean {
        val firstDate = inputToDateTime(date1)
        val secondDate = inputToDateTime(date2)
        // After parsing, both values are in the default zone, so day boundaries fall at local
        // midnight.
        return firstDate.withTimeAtStartOfDay().isEqual(secondDate.withTimeAtStartOfDay())
    }

    override fun getAmericaTimeZoneAbbreviation(): String? {
        // Returns the time zone abbreviation only if the user's time zone is America/US
        val timeZone = Calendar.getInstance().timeZone
        // Pattern.matches needs the whole id to match; the .* on both sides accept ids such as
        // America/Chicago or US/Pacific, and every other zone gives null. The returned name is the
        // standard-time one, even during daylight time, in the default locale.
        if (Pattern.matches(".*(America|US).*", timeZone.id)) {
            return timeZone.getDisplayName(false, TimeZone.SHORT)
        }
        return null
    }
}
