package com.bralador.bralador.managers.interfaces

import org.joda.time.DateTime

interface DateManager {
    fun now(): DateTime
    /** The current time, as [now] gives it. */
    val nowDateTime: DateTime get() = now()
    fun chatMessageDateFormatted(input: String): String
    fun conversationDateFormatted(input: String?): String
    fun helpersFeedDateFormatted(input: String?): String
    fun myProfileJoinedDateFormatted(input: String?): String
    fun myQuestionsDateFormatted(postDate: String?): String
    /**
     * Input must be a string DateTime.parse accepts, such as an ISO-8601 timestamp.
     */
    fun inputToDateTime(input: String): DateTime
    fun toServerDateFormat(input: DateTime): String
    fun nowInServerDateFormat(): String
    fun notificationArrivalTimeDateFormat(input: String): String
    /**
     * Orders newer timestamps before older ones.
     */
    fun compare(createdAt: String, createdAt1: String): Int
    /** Returns whether the difference between now and otherDate is greater than the given number of milliseconds. */
    fun isAtLeastDifference(millis: Long, otherDate: String): Boolean

    fun isBefore(olderDate: String, newerDate: String): Boolean
    /**
     * Returns true when the first argument is strictly later than the second.
     */
    fun isAfter(newerNow: String, now: String): Boolean

    fun isSameDay(date1: String, date2: String): Boolean
    fun getAmericaTimeZoneAbbreviation(): String?
}
