/*
 * Helpers for resized image URLs, day counts, session start and live checks, and compact member
 * counts. The time helpers compare against the device's current time through new DateTime().
 */
package com.bralador.bralador.utils

import android.content.Context

import com.bralador.bralador.R

import org.joda.time.DateTime
import org.joda.time.Days

private const val THOUSAND = 1000

/**
 * Replaces the "upload/" segment with a height/width crop transform. For example, h=100 and w=50
 * give "upload/h_100/h_100,w_50,c_crop/". The url comes back unchanged when it has no "upload/",
 * and replace rewrites every occurrence.
 */
fun prepareTraineeUrl(url: String, h: Int, w: Int): String {
    val replacement = String.format("upload/h_%s/h_%s,w_%s,c_crop/", h, h, w)
    val searchIndex = url.indexOf("upload/")

    return if (searchIndex < 0) url else {
        val startIndex = url.indexOf("upload/")
        val finishIndex = startIndex + "upload/".length
        url.replace(url.substring(startIndex, finishIndex), replacement)
    }
}

/**
 * Counts whole days from dateFrom to now. The result is negative when dateFrom is in the future.
 */
fun daysPastFrom(dateFrom: DateTime): Int {
    val today = DateTime()
    return Days.daysBetween(dateFrom, today).days
}

/**
 * The period both picks the plural form and fills its placeholder, while DEFAULT gives an empty
 * string.
 */
fun getSessionTimeAsString(context: Context, sessionTime: SessionTime, period: Int): String = when (sessionTime) {
    SessionTime.DAY -> context.resources.getQuantityString(R.plurals.session_date_in_day, period, period)
    SessionTime.HOUR -> context.resources.getQuantityString(R.plurals.session_date_in_hour, period, period)
    SessionTime.MINUTE -> context.resources.getQuantityString(R.plurals.session_date_in_minutes, period, period)
    SessionTime.DEFAULT -> ""
}

fun isSessionLiveNow(sessionDate: DateTime, sessionDurationInMin: Int): Boolean {
    val todayDate = DateTime()
    val endSessionDate = sessionDate.plusMinutes(sessionDurationInMin)
    // A session is live from its start inclusive to start plus duration exclusive. For example, a
    // 60-minute session at 10:00 is live from 10:00 up to 10:59.
    return (sessionDate.compareTo(todayDate) <= 0 && todayDate.compareTo(endSessionDate) < 0)
}

/**
 * Returns a unit and an amount until the session starts, or (DEFAULT, -1) once the start has
 * passed.
 */
fun whenSessionStart(sessionDate: DateTime): Pair<SessionTime, Int> {
    val today = DateTime()
    var out: Pair<SessionTime, Int> = Pair(SessionTime.DEFAULT, -1)
    when {
        today > sessionDate -> {
        }
        // A later year or month counts whole days between now and the start.
        today.year < sessionDate.year || today.monthOfYear < sessionDate.monthOfYear -> out = Pair(
            SessionTime.DAY,
            Days.daysBetween(today, sessionDate).days
        )
        today.dayOfMonth < sessionDate.dayOfMonth -> out = Pair(SessionTime.DAY, sessionDate.dayOfMonth - today.dayOfMonth)
        // On the same day, the count is a difference of clock hours. For example, a session at
        // 15:10 seen at 13:50 gives 2 hours.
        sessionDate.hourOfDay > today.hourOfDay -> out = Pair(SessionTime.HOUR, sessionDate.hourOfDay - today.hourOfDay)
        else -> {
            // The minute difference is clamped to at least 1. For example, a start 15 seconds away
            // gives 0 minutes, which becomes 1.
            val period = if (sessionDate.minuteOfDay - today.minuteOfDay > 0) sessionDate.minuteOfDay - today.minuteOfDay else 1
            out = Pair(SessionTime.MINUTE, period)
        }
    }
    return out
}

/**
 * Counts below 1000 are shown as they are. Counts above 10000 become truncated thousands, so 12345
 * gives "12K". Counts in between keep one decimal with ".0" removed, so 1500 gives "1.5K" and 2000
 * gives "2K".
 */
fun formatMembersCount(membersCount: Int) =
    if (membersCount < THOUSAND) membersCount.toString() else if (membersCount > 10000) (membersCount / THOUSAND).toString() + "K" else String.format(
        "%.1fK",
        membersCount / 1000.0f
    ).replace(".0", "")
