package com.ixrerex.android.etihad.presentation.ui.calender.components.picker

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

import com.ey.model.feature.calendar.PricePerDay
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils

import ey.material.components.presentation.FormText
import ey.material.components.presentation.TextType
import ey.material.components.ui.theme.Dimens
import ey.material.components.ui.theme.typography

import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.YearMonth
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField

/**
 * CalendarMonthView
 *
 * A Composable that displays a full month of dates along with pricing
 * information, handling start and end date selection and visual highlighting based on user interactions.
 *
 * This composable uses a grid layout to display calendar dates, reflecting selection ranges
 * and providing feedback for tapped dates. It integrates state logic for start/end date interactions,
 * optional highlighting, and price overlays.
 *
 *
 * @param month The month to be displayed
 * @param startDate The currently selected start date of the range, or null
 * @param endDate The currently selected end date of the range, or null
 * @param selectedDate Reference date used to mark today and the dates before it or too far after it
 * @param pricesByDate A map linking each relevant date to its [PricePerDay] data object
 * @param onDateSelected Callback invoked when a date is tapped, with the date and associated price
 * @param isEnabled Whether interactions with calendar dates are allowed
 * @param startDayOfWeek The day of the week that the calendar should start on (e.g., SUNDAY, MONDAY)
 * @param isRangeSelectable Unused
 * @param isHighlighted Whether dates within the selected range should be visually highlighted
 */
@Composable
fun CalendarMonthView(
    month: YearMonth,                           // Month to display
    startDate: LocalDate?,                      // Currently selected start date (if any)
    endDate: LocalDate?,                        // Currently selected end date (if any)
    selectedDate: LocalDate?,                   // Reference date for today / unavailable dates
    pricesByDate: Map<LocalDate, PricePerDay>,  // Map of available dates to pricing info
    onDateSelected: (LocalDate, PricePerDay?) -> Unit,  // Callback when date is selected
    isEnabled: Boolean,                         // Enables/disables interactions
    startDayOfWeek: DayOfWeek,                  // First day column of the calendar grid
    isRangeSelectable: Boolean,                 // Not used
    isHighlighted: Boolean                      // Flag to highlight in-range dates
) {
    // Extract the year and month number from the given YearMonth
    val year = month.year
    // monthValue is 1 to 12, which Month.of and LocalDate.of require. For February 2024 the
    // leap-year check below gives 29 days.
    val monthValue = month.monthValue

    // Create a LocalDate representing the 1st day of the month
    val firstDayOfMonth = LocalDate.of(year, monthValue, 1)

    // Get the number of days in the month (leap-year aware)
    val daysInMonth =
        Month.of(monthValue).length(IsoChronology.INSTANCE.isLeapYear(year.toLong()))

    // Default start day of week; the layout below uses the startDayOfWeek parameter
    val defaultStartDayOfWeek = CalendarPickerUtils.DEFAULT_FIRST_DAY_OF_WEEK

    // Get the weekday number (1=Monday ... 7=Sunday) of the 1st day of the month
    val startDayOfMonth = firstDayOfMonth.dayOfWeek.value

    // Get target start weekday number (user preference, e.g., Monday = 1)
    val startDayValue = startDayOfWeek.value

    // Calculate how many blank cells before the 1st day of the month
    var offset = startDayOfMonth - startDayValue
    // Wrap negative differences so the offset stays in 0 to 6. For example, a month starting on
    // Wednesday (3) in a Sunday-first grid (7) gives 3 - 7 = -4, plus 7 is 3 blank cells (Sun,
    // Mon, Tue).
    if (offset < 0) offset += 7

    // Total number of grid cells needed (offset + days of month)
    val totalCells = offset + daysInMonth

    //UI
    Box(
        modifier = Modifier
            .padding(start = Dimens.dp8, end = Dimens.dp8, bottom = Dimens.dp8)
            .clip(RoundedCornerShape(Dimens.dp10))
            .background(
                colorResource(R.color.etihad_color_background), RectangleShape
            )
            // Internal spacing inside the box
            .padding(Dimens.dp8)
            .animateContentSize(), // Animate layout size changes

        contentAlignment = Alignment.TopStart
    ) {
        // The month name comes from Locale.getDefault() at composition time, so the header follows
        // the device's default locale.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // --- Month Title Row ---
            val monthName = DateTimeFormatterBuilder()
                .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
                .toFormatter(Locale.getDefault())
                .format(Month.of(monthValue))       // full month name, e.g. "July"

            // Header text style
            val baseTextStyle = typography.titleMedium.copy(
                fontSize = Dimens.sp16, fontWeight = FontWeight.W500
            )
            //Month header text
            FormText(
                modifier = Modifier
                    .padding(Dimens.dp6)
                    .testTag("month_header"),
                text = TextType.PlainText("$monthName $year"),
                color = colorResource(R.color.etihad_primary_text_color),
                style = baseTextStyle
            )

            // --- Grid of Days ---
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Calculate the number of rows needed for the grid (each row = 7 days)
                val numberOfRows = (totalCells + 6) / 7

                // Rounds up so a partly filled last week still gets a row. For example, offset 6 +
                // 31 days = 37 gives (37 + 6) / 7 = 6 rows, while offset 0 + 28 days gives exactly
                // 4. Every row holds exactly seven weighted cells, so columns line up across
                // weeks.
                repeat(numberOfRows) { weekIndex ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Dimens.dp2),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // For each day in the 7-column grid
                        for (columnIndex in 0 until 7) {
                            // Absolute cell index in the grid
                            val cellIndex = weekIndex * 7 + columnIndex

                            // Branch order matters. The offset test must come before the
                            // totalCells test, or leading blank cells would be rendered as dates
                            // before the 1st.
                            when { // LEADING EMPTY CELLS (before 1st of month)

                                // Empty spacer before the 1st day of the month
                                cellIndex < offset -> {

                                    // Uses the same weight and 0.8 aspect ratio as a day cell, so
                                    // a row with leading blanks has the same height and column
                                    // widths as a full week.
                                    Spacer(
                                        modifier = Modifier
                                            .weight(1f)
                                            .aspectRatio(0.8f)
                                    )
                                }

                                // This is a day that belongs to the current month
                                cellIndex < totalCells -> {
                                    // Convert grid index to actual date (adjust forward by offset)
                                    val dayOfMonth = cellIndex - offset + 1
                                    // dayOfMonth runs from 1 to daysInMonth. For example, with
                                    // offset 3, cellIndex 3 is the 1st. The comparisons are
                                    // strict, so the start and end dates are not in range
                                    // themselves. If only one of them is set, no date is in range.
                                    val date = firstDayOfMonth.plusDays(dayOfMonth - 1L)

                                    // Highlight if date is within the selected range
                                    val isInRange =
                                        startDate != null && endDate != null && date.isAfter(
                                            startDate
                                        ) && date.isBefore(endDate)

                                    // --- Render one calendar cell ---
                                    Box(
                                        modifier = Modifier.weight(1f).aspectRatio(0.8f),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // isToday compares with selectedDate, not the system
                                        // clock. isPastDate also covers dates from day 362 after
                                        // selectedDate onward. The price is null for dates missing
                                        // from pricesByDate, and onTap passes that same lookup to
                                        // the callback.
                                        CalendarDay(
                                            dateState = DateState(
                                                date = date,
                                                isToday = date == selectedDate,
                                                // Dates more than 361 days after the reference date are unavailable too
                                                isPastDate = date.isBefore(selectedDate) || date.isAfter(
                                                    selectedDate?.plusDays(361L)
                                                )
                                            ),
                                            selectionState = SelectionState(
                                                isSelected = date == startDate || date == endDate,
                                                isStartDate = date == startDate,
                                                isEndDate = date == endDate,
                                                isInRange = isInRange
                                            ),
                                            day = pricesByDate[date],
                                            // isEnabled carries the loading flag, isHighlighted the
                                            // miles flag
                                            showLottie = isEnabled,
                                            milesPrice = isHighlighted,
                                            startDate = startDate,
                                            endDate = endDate,
                                            onClick = {
                                                onDateSelected(
                                                    date, pricesByDate[date]
                                                )
                                            }
                                        )
                                    }
                                }

                                // FILL REMAINING CELLS IF NEEDED
                                else -> {
                                    // Pads the last row out to seven cells, so the weighted day
                                    // cells in that row keep the same width as in full weeks.
                                    Box(
                                        modifier = Modifier.weight(1f).aspectRatio(1f)
                                            .background(
                                                color = Color.Transparent,
                                                RectangleShape
                                            )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
