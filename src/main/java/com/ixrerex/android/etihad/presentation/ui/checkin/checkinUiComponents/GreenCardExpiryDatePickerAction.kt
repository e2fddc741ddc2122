/*
 * Opens a date picker for the green card expiry date. The bounds come from today and the
 * regulatory config, and the button labels come from the string map in stateHolder. The chosen
 * date goes to a GreenCardExpiryDateSelected listener, which writes dateState and reports the
 * updated view state.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.checkinUiComponents

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ey.common.DatePickerUtil
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation.GreenCardInfoViewState
import java.util.Calendar

internal class GreenCardExpiryDatePickerAction(
    private val context: Context,
    private val stateHolder: MutableState<Map<String, String>?>,
    private val dateState: MutableState<String>,
    private val viewState: GreenCardInfoViewState,
    private val onChange: Function1<GreenCardInfoViewState, Unit>,
    private val onExpandedChange: Function1<Boolean, Unit>,
    private val expanded: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // The latest expiry date is today plus expiryDateMaxRange years; for example, 10 gives the
        // same day ten years ahead. With no config or range it is null, and the picker has no
        // upper bound.
        val maxDate =
            viewState.regulatoryDetailConfig?.expiryDateMaxRange?.let { yearsForward ->
                Calendar
                    .getInstance()
                    .apply { add(Calendar.YEAR, yearsForward) }
            }
        val builder = DatePickerUtil.Builder(context)
        builder.dateFormat = DatePickerUtil.DateFormat.DEFAULT
        // The earliest selectable date is the current moment, taken from a calendar in the locale
        // resolved from context.
        builder.minDate = Calendar.getInstance(CalendarPickerUtils.resolveLocale(context))
        builder.maxDate = maxDate
        // The labels are looked up under the keys tx_ok and cancel; a null map or a missing key
        // gives empty text.
        builder.positiveText = stateHolder.value?.get("tx_ok") ?: ""
        builder.negativeText = stateHolder.value?.get("cancel") ?: ""
        builder.locale = CalendarPickerUtils.resolveLocale(context)
        builder.onSelectDateListener =
            GreenCardExpiryDateSelected(dateState, viewState, onChange, onExpandedChange, expanded)
        // The listener and all bounds are set on the builder before build, so the shown dialog
        // already carries them.
        builder.build().show()
    }
}
