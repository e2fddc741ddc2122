/*
 * Checks that DateValidationUtils.validate compares dates by calendar day. A date on the minimum's
 * or maximum's day passes at any hour, a date outside the range gets the matching message, and
 * with both bounds null any date passes.
 */
package ey.material.components.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.GregorianCalendar

class DateValidationUtilsTest {
    /**
     * m is 1-based here, but GregorianCalendar counts months from 0, hence m - 1; the hour
     * defaults to midnight.
     */
    private fun day(y: Int, m: Int, d: Int, h: Int = 0) = GregorianCalendar(y, m - 1, d, h, 0)

    @Test
    fun boundsAreInclusiveByDayAndTheMinimumIsCheckedFirst() {
        // The minimum sits at 18:00, so the 09:00 date on the same day only passes if hours are
        // ignored.
        val min = day(2024, 1, 10, 18)
        val max = day(2024, 1, 20)
        fun check(date: Calendar, lo: Calendar? = min, hi: Calendar? = max) =
            DateValidationUtils.validate("too early", "too late", lo, hi, date.time)

        assertEquals(true, check(day(2024, 1, 10, 9)).isValid)   // same day as the minimum, earlier hour
        assertEquals(true, check(day(2024, 1, 20, 23)).isValid)
        assertEquals("too early", check(day(2024, 1, 9)).errorMessage)
        assertEquals("too late", check(day(2024, 1, 21)).errorMessage)
        // The maximum here is before the minimum, so the date fails both bounds; "too early" shows
        // the minimum is checked first.
        assertEquals("too early", check(day(2024, 1, 9), hi = day(2024, 1, 1)).errorMessage)
        assertEquals(true, check(day(1990, 1, 1), lo = null, hi = null).isValid)
    }
}
