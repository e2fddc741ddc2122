/*
 * Opens a date picker for the green card issue date, bounded so that the date lies between a
 * configured number of years back and today. The labels come from the string map in menuState, and
 * the picked date goes to GreenCardIssueDateSelected.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ey.common.DatePickerUtil
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import java.util.Calendar

internal class GreenCardIssueDatePickerAction(
    private val context: Context,
    private val menuState: MutableState<Map<String, String>?>,
    private val dateState: MutableState<String>,
    private val viewState: GreenCardInfoViewState,
    private val onChange: Function1<GreenCardInfoViewState, Unit>,
    private val onExpandedChange: Function1<Boolean, Unit>,
    private val expanded: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // The earliest date is today minus issueDateMinRange years; for example, 5 gives the same
        // day five years back. With no config or range it falls back to today, so the minimum and
        // maximum are both today.
        val minDate =
            viewState.regulatoryDetailConfig?.issueDateMinRange?.let { yearsBack ->
                Calendar
                    .getInstance()
                    .apply { add(Calendar.YEAR, -yearsBack) }
            } ?: Calendar.getInstance(CalendarPickerUtils.resolveLocale(context))
        val builder = DatePickerUtil.Builder(context)
        builder.dateFormat = DatePickerUtil.DateFormat.DEFAULT
        builder.minDate = minDate
        builder.maxDate = Calendar.getInstance(CalendarPickerUtils.resolveLocale(context))
        // A null map or a missing key leaves the label empty.
        builder.positiveText = menuState.value?.get("tx_ok") ?: ""
        builder.negativeText = menuState.value?.get("cancel") ?: ""
        builder.locale = CalendarPickerUtils.resolveLocale(context)
        builder.onSelectDateListener =
            GreenCardIssueDateSelected(dateState, viewState, onChange, onExpandedChange, expanded)
        builder.build().show()
    }
}
