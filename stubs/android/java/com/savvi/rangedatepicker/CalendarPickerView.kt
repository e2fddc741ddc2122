// Stand-in for CalendarPickerView of the Savvi range date picker (com.savvi.datepicker:rangepicker,
// JCenter only, not served here): a plain view that keeps the months between the bounds and the
// selected dates, with only the members the booking date picker calls. It draws no calendar.
package com.savvi.rangedatepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MonthDescriptor(val month: Int, val year: Int, val date: Date, val label: String)

class CalendarPickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    enum class SelectionMode { SINGLE, RANGE }

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date?)
        fun onDateUnselected(date: Date?)
    }

    var selectionMode = SelectionMode.SINGLE
    var timeZone: TimeZone = TimeZone.getDefault()
    var locale: Locale = Locale.getDefault()
    val months = mutableListOf<MonthDescriptor>()
    private val selected = mutableListOf<Date>()
    private var dateListener: OnDateSelectedListener? = null

    /** In RANGE mode every day from the first to the last selected date, as the library gives. */
    val selectedDates: List<Date>
        get() {
            val dates = selected.sorted()
            if (selectionMode != SelectionMode.RANGE || dates.size < 2) return dates
            val day = calendarOf(dates.first())
            return generateSequence(day.time) { day.add(Calendar.DATE, 1); day.time }
                .takeWhile { !it.after(dates.last()) }.toList()
        }

    val selectedDate: Date? get() = selected.minOrNull()

    /** Months from minDate up to maxDate (exclusive); SINGLE mode, nothing selected. */
    fun init(minDate: Date, maxDate: Date, timeZone: TimeZone, locale: Locale, monthNameFormat: DateFormat): FluentInitializer {
        require(!minDate.after(maxDate)) { "minDate must be before maxDate." }
        this.timeZone = timeZone
        this.locale = locale
        selectionMode = SelectionMode.SINGLE
        selected.clear()
        months.clear()
        val counter = calendarOf(minDate).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val last = calendarOf(Date(maxDate.time - 1))
        while (counter.get(Calendar.YEAR) * 12 + counter.get(Calendar.MONTH) <= last.get(Calendar.YEAR) * 12 + last.get(Calendar.MONTH)) {
            months.add(MonthDescriptor(counter.get(Calendar.MONTH), counter.get(Calendar.YEAR), counter.time, monthNameFormat.format(counter.time)))
            counter.add(Calendar.MONTH, 1)
        }
        validateAndUpdate()
        return FluentInitializer()
    }

    inner class FluentInitializer {
        fun setShortWeekdays(newShortWeekdays: Array<String>): FluentInitializer = this

        fun withSelectedDates(selectedDates: Collection<Date>): FluentInitializer {
            require(selectionMode != SelectionMode.SINGLE || selectedDates.size <= 1) { "SINGLE mode can't be used with multiple selectedDates" }
            require(selectionMode != SelectionMode.RANGE || selectedDates.size <= 2) { "RANGE mode only allows two selectedDates." }
            selectedDates.forEach { selectDate(it) }
            validateAndUpdate()
            return this
        }
    }

    /** A tap on a day: SINGLE replaces the date, RANGE starts again once a range is complete or on an earlier day. */
    fun selectDate(date: Date): Boolean {
        if (selectionMode == SelectionMode.SINGLE || selected.size > 1 || selected.any { date.before(it) }) selected.clear()
        selected.add(date)
        dateListener?.onDateSelected(date)
        return true
    }

    fun validateAndUpdate() = invalidate()

    fun scrollToSelectedMonth(selectedIndex: Int) {}

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        dateListener = listener
    }

    private fun calendarOf(date: Date) = Calendar.getInstance(timeZone, locale).apply { time = date }

    companion object {
        fun sameMonth(cal: Calendar, month: MonthDescriptor): Boolean =
            cal.get(Calendar.MONTH) == month.month && cal.get(Calendar.YEAR) == month.year
    }
}
