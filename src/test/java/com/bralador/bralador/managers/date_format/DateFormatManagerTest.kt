package com.bralador.bralador.managers.date_format

import androidx.test.core.app.ApplicationProvider
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Days are cut at local midnight: with zones read from the app's resources, two server times an
 * hour apart across UTC midnight are the same day in New York and different days in UTC.
 */
@RunWith(RobolectricTestRunner::class)
class DateFormatManagerTest {

    private val dates = DateFormatManager(ApplicationProvider.getApplicationContext())
    private val previous = DateTimeZone.getDefault()

    @After
    fun restore() = DateTimeZone.setDefault(previous)

    @Test
    fun sameDayFollowsTheLocalZone() {
        DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"))
        assertTrue(dates.isSameDay("2024-05-01T23:30:00.000Z", "2024-05-02T00:30:00.000Z"))

        DateTimeZone.setDefault(DateTimeZone.UTC)
        assertFalse(dates.isSameDay("2024-05-01T23:30:00.000Z", "2024-05-02T00:30:00.000Z"))
    }
}
