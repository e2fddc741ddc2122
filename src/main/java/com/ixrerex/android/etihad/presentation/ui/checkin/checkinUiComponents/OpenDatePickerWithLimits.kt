/*
 * Builds and shows a date picker limited to the range from minDate to maxDate. The OK and cancel
 * labels are read from a shared label map, and the locale is resolved from the context. The picked
 * date goes to DateSelectedHandler, which updates the local date state, the view state's
 * expiryDate and the validity callback.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.content.Context

import androidx.compose.runtime.MutableState

import com.ey.common.DatePickerUtil
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.PassengerInfoViewState

import java.util.Calendar

internal class OpenDatePickerWithLimits(
    private val context: Context,
    private val maxDate: Calendar,
    private val minDate: Calendar,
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
        // If the label map is null or lacks the key, the button text is empty instead of failing.
        builder.okText = labelsState.value?.get("tx_ok") ?: ""
        builder.cancelText = labelsState.value?.get("cancel") ?: ""
        builder.locale = CalendarPickerUtils.resolveLocale(context)
        builder.maxDate = maxDate
        builder.minDate = minDate
        // The handler gets the view state captured when this action was built, not the state
        // current at the moment of picking.
        builder.eventHandler = DateSelectedHandler(
            dateState = dateState,
            onStateChange = onStateChange,
            viewState = viewState,
            onValidChanged = onValidChanged,
            disabled = disabled
        )
        // labelsState is read on each invoke, so label changes show up the next time the picker
        // opens. The bounds are fixed at construction.
        builder.build().showPicker()
    }
}
