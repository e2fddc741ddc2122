/*
 * A no-argument callback that builds and shows a DatePickerUtil dialog. The dialog is bounded by
 * the two captured calendars, uses the OK and cancel texts from the labels map, and takes its
 * locale from CalendarPickerUtils. A chosen date string becomes issuanceDate on a copy of the view
 * state taken at construction.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ey.common.DatePickerUtil
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.VisaInfoViewState
import java.util.Calendar

// Opens a date picker and handles the resulting date selection
internal class StartDatePickerAction(
    private val context: Context,
    private val startCalendar: Calendar,
    private val endCalendar: Calendar,
    private val labels: MutableState<Map<String, String>?>,
    private val onStateChange: (VisaInfoViewState) -> Unit,
    private val viewState: VisaInfoViewState,
    private val onExpandedChange: (Boolean) -> Unit,
    private val expanded: Boolean
) : () -> Unit {

    override fun invoke() {
        val builder = DatePickerUtil.Builder(context)
        builder.supportedDateFormat = DatePickerUtil.DateFormat.DEFAULT
        // The captured calendars become the selectable start and end bounds.
        builder.startCalendarDate = startCalendar
        builder.endCalendarDate = endCalendar
        // The labels are read at invoke time; a null map or missing key gives an empty button
        // text.
        builder.positiveButtonText = labels.value?.get("tx_ok") ?: ""
        builder.negativeButtonText = labels.value?.get("cancel") ?: ""
        // The locale is resolved from the context on each invoke, not cached.
        builder.locale = CalendarPickerUtils.resolveLocale(context)
        // Only issuanceDate changes on the viewState snapshot taken at construction. The toggle uses
        // the captured expanded value, not the current one.
        builder.onDateSelectedListener = { date: String ->
            onStateChange.invoke(viewState.copy(issuanceDate = date))
            onExpandedChange.invoke(!expanded)
        }
        // The dialog is built and shown at once; state only changes when the listener receives a
        // date.
        builder.build().show()
    }
}
