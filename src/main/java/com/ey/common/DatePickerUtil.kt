/*
 * Shows a platform date picker that is set up through a Builder. build passes the builder to the
 * private constructor, and show reads its limits, title and button texts into a DatePickerDialog.
 * On OK it formats the chosen day with the builder's pattern and locale before calling the
 * listener. Settings left null or empty keep the dialog's own defaults.
 */
package com.ey.common

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date picker dialog for the forms (date of birth, document expiry). Built with [Builder]; the
 * picked date reaches the listener as text in the chosen [DateFormat].
 */
class DatePickerUtil private constructor(private val builder: Builder) {

    enum class DateFormat(val pattern: String) {
        /** 25/12/1990 */
        DEFAULT("dd/MM/yyyy")
    }

    /**
     * Holds every setting as a mutable field, and the set methods return the builder so calls
     * chain. build copies nothing, so changes made to the builder after build still reach show.
     */
    class Builder(val context: Context) {
        var dateFormat: DateFormat = DateFormat.DEFAULT
        var minDate: Calendar? = null
        var maxDate: Calendar? = null
        var positiveButtonText: String? = null
        var negativeButtonText: String? = null
        var locale: Locale = Locale.getDefault()
        var title: String? = null
        var onDateSelectedListener: ((String) -> Unit)? = null

        // Other names the screens set the same values by
        var supportedDateFormat: DateFormat by ::dateFormat
        var startCalendarDate: Calendar? by ::minDate
        var endCalendarDate: Calendar? by ::maxDate
        var positiveText: String? by ::positiveButtonText
        /**
         * okText and positiveText both write positiveButtonText, so whichever is set last wins.
         */
        var okText: String? by ::positiveButtonText
        var negativeText: String? by ::negativeButtonText
        var cancelText: String? by ::negativeButtonText
        var onSelectDateListener: ((String) -> Unit)? by ::onDateSelectedListener
        var onDateSelected: ((String) -> Unit)? by ::onDateSelectedListener
        var eventHandler: ((String) -> Unit)? by ::onDateSelectedListener

        fun setDateFormat(format: DateFormat) = apply { dateFormat = format }
        fun setMinDate(date: Calendar?) = apply { minDate = date }
        fun setMaxDate(date: Calendar?) = apply { maxDate = date }
        fun setPositiveBtnText(text: String?) = apply { positiveButtonText = text }
        fun setNegativeBtnText(text: String?) = apply { negativeButtonText = text }
        fun setLocale(value: Locale) = apply { locale = value }
        fun setDateSelectedListener(listener: (String) -> Unit) = apply { onDateSelectedListener = listener }

        fun build(): DatePickerUtil = DatePickerUtil(this)
    }

    /**
     * Opens the dialog on the latest allowed date (or today); OK passes the picked date to the
     * listener.
     */
    fun show() {
        // Opens on maxDate when it is set, otherwise on today; minDate does not choose the start
        // day.
        val start = (builder.maxDate?.clone() as Calendar?) ?: Calendar.getInstance()
        val dialog = DatePickerDialog(
            builder.context,
            { _, year, month, day ->
                val picked = Calendar.getInstance().apply { set(year, month, day) }
                // Picker months are zero-based like Calendar's, so year 1990, month 11, day 25
                // formats as 25/12/1990 with the default pattern.
                val text = SimpleDateFormat(builder.dateFormat.pattern, builder.locale).format(picked.time)
                builder.onDateSelectedListener?.invoke(text)
            },
            start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)
        )
        // An empty title leaves the dialog untitled.
        builder.title?.takeIf { it.isNotEmpty() }?.let { dialog.setTitle(it) }
        builder.minDate?.let { dialog.datePicker.minDate = it.timeInMillis }
        builder.maxDate?.let { dialog.datePicker.maxDate = it.timeInMillis }
        builder.positiveButtonText?.takeIf { it.isNotEmpty() }?.let {
            // Passing the dialog as listener keeps DatePickerDialog's own handling, so OK still
            // reports the date and only the label changes.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, dialog)
        }
        builder.negativeButtonText?.takeIf { it.isNotEmpty() }?.let {
            // Likewise, the negative button still cancels the dialog.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it, dialog)
        }
        dialog.show()
    }

    fun showPicker() = show()

    companion object {
        /** A picker titled [title] with no date limits. */
        fun showDatePicker(context: Context, title: String, onDateSelected: (String) -> Unit) {
            // Uses the default dd/MM/yyyy format and the device locale.
            Builder(context).apply {
                this.title = title
                this.onDateSelectedListener = onDateSelected
            }.build().show()
        }
    }
}
