/*
 * Opens a localized expiry-date picker for the passenger's document; unlike the birth-date action
 * it sets no maxDate and has no age rules. A picked date is stored in the date state, sent on as a
 * passenger copy with the new expiry, and then flips the expanded flag.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ey.common.DatePickerUtil
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState
import java.util.Calendar

private class OpenExpiryDatePickerAction(
    private val context: Context,
    private val labelsState: State<Any?>,
    private val dateState: MutableState<String>,
    private val onDateSelected: (PassengerInfoViewState) -> Unit,
    private val passengerInfo: PassengerInfoViewState,
    private val onPickerClosed: (Boolean) -> Unit,
    private val expanded: Boolean
) : () -> Unit {
    override fun invoke() {
        val builder = DatePickerUtil.Builder(context)
        builder.dateFormat = DatePickerUtil.DateFormat.DEFAULT
        // Expiry dates start from today
        builder.minDate = Calendar.getInstance(CalendarPickerUtils.resolveLocale(context))
        // Labels are read at each invoke, so the current state value is used for the buttons.
        val labels = labelsState.value as Map<String, String>?
        builder.positiveButtonText = labels?.get("tx_ok") ?: ""
        builder.negativeButtonText = labels?.get("cancel") ?: ""
        builder.locale = CalendarPickerUtils.resolveLocale(context)
        // onPickerClosed receives the negation of expanded from construction time, not the current
        // expansion.
        builder.onDateSelected = { date ->
            dateState.value = date
            onDateSelected(passengerInfo.copy(expiryDate = date))
            onPickerClosed(!expanded)
        }
        builder.build().show()
    }
}
