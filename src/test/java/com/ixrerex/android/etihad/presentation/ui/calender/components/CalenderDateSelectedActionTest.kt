/*
 * Drives CalenderDateSelectedAction directly, without any UI, over plain Compose state holders,
 * then checks the start and end dates it writes and the pairs it passes to onDateSelected. JUnit
 * builds a new instance for each test, so the start, end and reported fields start empty in every
 * test.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.mutableStateOf
import com.ey.model.feature.calendar.PricePerDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate

/**
 * The fare calendar's selection rule: the first tap starts the trip, a later day ends it, an
 * earlier day starts a new one, and a single-date calendar only ever moves the start.
 */
class CalenderDateSelectedActionTest {
    private val start = mutableStateOf<LocalDate?>(null)
    private val end = mutableStateOf<LocalDate?>(null)
    /**
     * Records every callback as a start and end pair in call order, so the assertions also check
     * how many times the callback fired.
     */
    private val reported = mutableListOf<Pair<LocalDate?, LocalDate?>>()
    private val day = PricePerDay("812", lowestPriceFlag = true, highestPriceFlag = false,
        lowestMilesFlag = false, highestMilesFlag = false)

    /**
     * The callback's third argument is ignored. hasStartDate and selectedDay are fresh states on
     * each call, so only start and end carry state between taps.
     */
    private fun action(singleDate: Boolean) = CalenderDateSelectedAction(
        singleDate = singleDate,
        onDateSelected = { s, e, _ -> reported += s to e },
        startDate = start,
        endDate = end,
        hasStartDate = mutableStateOf(false),
        selectedDay = mutableStateOf(null),
    )

    @Test
    fun aLaterDayEndsTheTripAndAnEarlierOneStartsAgain() {
        val tap = action(singleDate = false)
        val may3 = LocalDate.of(2027, 5, 3)
        val may9 = LocalDate.of(2027, 5, 9)
        val may1 = LocalDate.of(2027, 5, 1)

        tap(may3, day)
        tap(may9, day)
        assertEquals(may3 to may9, start.value to end.value)

        // With both dates chosen, another day starts a new selection.
        tap(may1, day)
        assertEquals(may1, start.value)
        assertNull(end.value)
        // Traced: 3 May with nothing chosen reports (3 May, null); 9 May is later, so it reports
        // (3 May, 9 May); 1 May, with both dates set, reports (1 May, null).
        assertEquals(listOf(may3 to null, may3 to may9, may1 to null), reported)
    }

    @Test
    fun anEarlierSecondTapRestartsTheSelection() {
        val tap = action(singleDate = false)
        tap(LocalDate.of(2027, 5, 9), day)
        // The second tap passes no price, so the restart is checked without relying on a fare.
        tap(LocalDate.of(2027, 5, 3), null)
        assertEquals(LocalDate.of(2027, 5, 3), start.value)
        assertNull(end.value)
    }

    @Test
    fun aSingleDateCalendarNeverSetsAnEndDate() {
        val tap = action(singleDate = true)
        tap(LocalDate.of(2027, 5, 3), day)
        tap(LocalDate.of(2027, 5, 9), day)
        assertEquals(LocalDate.of(2027, 5, 9), start.value)
        assertNull(end.value)
    }
}
