/*
 * Builds and shows a new date picker on each call. Its latest selectable date is two years before
 * now. Its button labels come from the texts map, and its locale comes from
 * CalendarPickerUtils.resolveLocale.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.components

import android.content.Context
import com.ey.common.DatePickerUtil
import com.ixrerex.android.etihad.presentation.ui.calender.CalendarPickerUtils
import java.util.Calendar

/**
 * Opens a date picker and passes the picked date on through CreateAccountDatePickerCallback:
 * [onDateSelected] gets the form key ("dob") and the date, then [onFieldChanged] the date.
 */
internal class OpenDatePickerAction(
    private val texts: Map<String, String?>?,
    private val context: Context,
    private val onDateSelected: (String, String) -> Unit,
    private val onFieldChanged: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null texts map, or a missing or null entry, leaves that button label as an empty
        // string.
        val okText = texts?.get("tx_ok") ?: ""
        val cancelText = texts?.get("cancel") ?: ""
        DatePickerUtil.Builder(context = context).apply {
            setDateFormat(DatePickerUtil.DateFormat.DEFAULT)
            // The maximum date is the current time in the resolved locale minus two years, so any
            // day less than two years before today cannot be picked.
            setMaxDate(Calendar.getInstance(CalendarPickerUtils.resolveLocale(context)).apply {
                add(Calendar.YEAR, -2)
            })
            setPositiveBtnText(okText)
            setNegativeBtnText(cancelText)
            setLocale(CalendarPickerUtils.resolveLocale(context))
            setDateSelectedListener(
                CreateAccountDatePickerCallback(
                    onFieldChanged = this@OpenDatePickerAction.onDateSelected,
                    onDateSelected = this@OpenDatePickerAction.onFieldChanged
                )
            )
        }.build().show()
    }

}
