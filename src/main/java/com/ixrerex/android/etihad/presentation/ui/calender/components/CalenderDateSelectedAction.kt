/*
 * Updates the shared start and end dates when a day is tapped, then stores the tapped day's price
 * and reports the new range to an optional callback. Single-date mode always replaces the start
 * and clears the end.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.MutableState

import com.ey.model.feature.calendar.PricePerDay

import org.threeten.bp.LocalDate

internal class CalenderDateSelectedAction(
    private val singleDate: Boolean,
    private val onDateSelected: (
        (
            startDate: LocalDate?,
            endDate: LocalDate?,
            selectedPrice: PricePerDay?
        ) -> Unit
    )?,
    private val startDate: MutableState<LocalDate?>,
    private val endDate: MutableState<LocalDate?>,
    private val hasStartDate: MutableState<Boolean>,
    private val selectedDay: MutableState<PricePerDay?>
) : (LocalDate, PricePerDay?) -> Unit {
    override fun invoke(date: LocalDate, day: PricePerDay?) {
        // Example: with nothing chosen, tapping the 3rd sets the start. Tapping the 7th then sets
        // the end. Tapping the 7th again clears the end. Tapping the start day itself makes a
        // same-day range. Any other tap, such as the 1st or the 5th, restarts the range at that
        // day.
        if (startDate.value == null || singleDate) {
            startDate.value = date
            endDate.value = null
        } else if (endDate.value == null && date.isAfter(startDate.value)) {
            val s = startDate.value!!
            startDate.value = s
            endDate.value = date
        } else if (endDate.value == date) {
            val s = startDate.value!!
            startDate.value = s
            endDate.value = null
        } else if (startDate.value != null && date.equals(startDate.value)) {
            val s = startDate.value!!
            startDate.value = s
            endDate.value = date
        } else {
            date.isBefore(startDate.value)
            startDate.value = date
            endDate.value = null
        }
        // Kept in step with startDate after every tap.
        hasStartDate.value = startDate.value != null
        selectedDay.value = day
        onDateSelected?.invoke(startDate.value, endDate.value, day)
    }
}
