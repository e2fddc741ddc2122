/*
 * Builds and shows a date picker for the expiry date, limited to the range from minDate to
 * maxDate. The OK and cancel labels come from a shared label map, and the locale is resolved from
 * the context. The picked date goes to DateSelectedHandler, which writes it to the local date
 * state and the view state's expiryDate and then reports validity.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.content.Context

import androidx.compose.runtime.MutableState

import com.ey.common.DatePickerUtil
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

import java.util.Calendar

/**
 * minDate comes before maxDate in this constructor, which is the reverse of
 * OpenDatePickerWithLimits. Named arguments avoid swapping the bounds.
 */
internal class OpenExpiryDateRangePickerAction(
    private val context: Context,
    private val minDate: Calendar,
    private val maxDate: Calendar,
    private val labelsState: MutableState<Map<String, String>?>,
    private val dateState: MutableState<String>,
    private val onStateChange: (PassengerInfoViewState) -> Unit,
    private val viewState: PassengerInfoViewState,
    private val onValidChanged: (Boolean) -> Unit,
    private val disabled: Boolean,
) : () -> Unit {

    override fun invoke() {

        val builder = DatePickerUtil.Builder(context)
        builder.dateFormat = DatePickerUtil.DateFormat.DEFAULT
        builder.minDate = minDate
        builder.maxDate = maxDate
        // If the label map is null or lacks the key, the button text is empty.
        builder.okText = labelsState.value?.get("tx_ok") ?: ""
        builder.cancelText = labelsState.value?.get("cancel") ?: ""
        builder.locale = CalendarPickerUtils.resolveLocale(context)
        builder.eventHandler = DateSelectedHandler(
            dateState = dateState,
            onStateChange = onStateChange,
            viewState = viewState,
            onValidChanged = onValidChanged,
            disabled = disabled
        )
        // labelsState is read on each invoke, while the bounds and view state are fixed at
        // construction.
        builder.build().showPicker()
    }
}
