/*
 * Opens a localized birth-date picker whose range comes from the passenger type's age limits. A
 * chosen date goes into the date state, is reported as a passenger copy, and then flips the
 * expanded flag.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.common.DatePickerUtil
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import java.util.Calendar

private class OpenDatePickerAction(
    private val passengerInfo: PassengerInfoViewState,
    private val context: Context,
    private val labelsState: State<Any?>,
    private val dateState: MutableState<String>,
    private val onDateSelected: (PassengerInfoViewState) -> Unit,
    private val onPickerClosed: (Boolean) -> Unit,
    private val expanded: Boolean
) : () -> Unit {
    override fun invoke() {
        // Selectable birth dates follow the passenger type's age limits
        val maxAge = passengerInfo.passengerTypeConfig?.maxAge?.let {
            // Now minus maxAge years becomes the earliest date; with maxAge 11 that is 11 years
            // back, and no maxAge leaves it null.
            Calendar.getInstance().apply { add(Calendar.YEAR, -it.toInt()) }
        }
        // Now minus minAge years becomes the latest date, e.g. minAge 2 means two years back;
        // without minAge the latest is today.
        val minAge = passengerInfo.passengerTypeConfig?.minAge?.let {
            Calendar.getInstance().apply { add(Calendar.YEAR, -it.toInt()) }
        } ?: Calendar.getInstance(CalendarPickerUtils.resolveLocale(context))
        val labels = labelsState.value as Map<String, String>?
        val builder = DatePickerUtil.Builder(context)
        builder.dateFormat = DatePickerUtil.DateFormat.DEFAULT
        builder.positiveButtonText = labels?.get("tx_ok") ?: ""
        builder.negativeButtonText = labels?.get("cancel") ?: ""
        builder.minDate = maxAge
        builder.maxDate = minAge
        builder.locale = CalendarPickerUtils.resolveLocale(context)
        // Runs on selection; onPickerClosed gets the negation of expanded as captured at
        // construction.
        builder.onDateSelected = { date ->
            dateState.value = date
            onDateSelected(passengerInfo.copy(dob = date))
            onPickerClosed(!expanded)
        }
        builder.build().show()
    }
}
