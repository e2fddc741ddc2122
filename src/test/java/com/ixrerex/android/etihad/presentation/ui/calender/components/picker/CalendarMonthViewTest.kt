/*
 * Renders a single month of CalendarMonthView with Compose under Robolectric, clicks day numbers
 * by their text and records what onDateSelected reports. The RuleChain sets up
 * RegisterComponentActivity before the compose rule and tears it down after it.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components.picker

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ey.model.feature.calendar.PricePerDay
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import ey.material.components.RegisterComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * The fare calendar's date limits: days before the reference day and days more than 361 days
 * after it cannot be picked; a bookable day reports itself with its fare.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarMonthViewTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComponentActivity()).around(compose)

    private val picked = mutableListOf<Pair<LocalDate, PricePerDay?>>()
    private val fare = PricePerDay("812", lowestPriceFlag = true, highestPriceFlag = false,
        lowestMilesFlag = false, highestMilesFlag = false, priceInNotation = "812")

    /**
     * selectedDate is the reference day. pricesByDate holds only 20 May, so any other day that can
     * be picked should report a null price.
     */
    private fun showMay2027(reference: LocalDate) {
        compose.setContent {
            CalendarMonthView(
                month = YearMonth.of(2027, 5),
                startDate = null,
                endDate = null,
                selectedDate = reference,
                pricesByDate = mapOf(LocalDate.of(2027, 5, 20) to fare),
                onDateSelected = { date, price -> picked += date to price },
                isEnabled = false,
                startDayOfWeek = CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK,
                isRangeSelectable = false,
                isHighlighted = false,
            )
        }
    }

    @Test
    fun pastDaysCannotBePickedAndABookableDayReportsItsFare() {
        showMay2027(reference = LocalDate.of(2027, 5, 10))
        // onNodeWithText matches the exact text by default, so "5" does not also match 15 or 25.
        // The 5 May click must add nothing, because it falls before the 10 May reference.
        compose.onNodeWithText("5").performClick()
        compose.onNodeWithText("20").performClick()
        assertEquals(listOf(LocalDate.of(2027, 5, 20) to fare), picked)
    }

    @Test
    fun daysBeyond361DaysAfterTheReferenceCannotBePicked() {
        // 6 May 2027 is 361 days after 10 May 2026, 7 May is one day further.
        showMay2027(reference = LocalDate.of(2026, 5, 10))
        // The day that cannot be picked is clicked first, so any entry it wrongly produced would
        // appear ahead of the 6 May entry and fail the assertion.
        compose.onNodeWithText("7").performClick()
        compose.onNodeWithText("6").performClick()
        // 6 May has no entry in pricesByDate, so it is reported with a null price.
        assertEquals(listOf(LocalDate.of(2027, 5, 6) to null), picked)
    }
}
