/*
 * Sets up a calendar picker for choosing a booking date or a date range, then sends the choice
 * back to the screen that opened it. Navigation arguments supply the flight type, the previously
 * chosen start and end dates, and a request id. The calendar's bounds and preselected dates are
 * derived from those arguments. Every selection change is forwarded to the screen's own view
 * model. On confirm, the fragment posts a navigate-up event and writes a DateHolder, tagged with
 * the request id, into the activity-scoped SharedViewModel.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.datepicker

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.booking.DateHolder
import com.ixrerex.android.etihad.data.navigation.BookingDatePickerNavigation
import com.ixrerex.android.etihad.databinding.FragmentBookingDatePickerBinding
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.asLocalDate
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.freamwork.extensions.todayOrTomorrow
import com.ixrerex.android.etihad.freamwork.extensions.toJavaDate
import com.ixrerex.android.etihad.freamwork.extensions.toLocalDate
import com.ixrerex.android.etihad.freamwork.utils.SimpleDateFormatCompat
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.newbooking.FlightType
import com.savvi.rangedatepicker.CalendarPickerView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDateTime
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BookingDatePickerFragment : BaseFragment<BookingDatePickerViewModel, FragmentBookingDatePickerBinding>() {

    override val layoutId: Int = R.layout.fragment_booking_date_picker

    /**
     * Activity-scoped, so the DateHolder written here is still readable by the screen that opened
     * this picker after this fragment is popped.
     */
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    private val args: BookingDatePickerFragmentArgs by navArgs()

    override val viewModel: BookingDatePickerViewModel by viewModel()

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // Event.getContentIfNotHandled lets each navigation event be acted on once, so a recreated
        // view does not navigate again; other navigation values are ignored.
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    BookingDatePickerNavigation.NAVIGATE_UP -> navigateBack()
                    else -> {
                    }
                }
            }
        })
        // A second path into the shared date, separate from the confirm button: whatever the view
        // model emits as dateEvent is forwarded unchanged.
        viewModel.dateEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                sharedViewModel.date.value =
                    Event(it)
            }
        })

        val payloadDates = mutableListOf<Date>()

        // Lower bound of the calendar for non-multicity flights; the multicity branch below
        // replaces it with the start date from the arguments.
        var earliestDate = todayOrTomorrow()
        val maxDate: Date
        // The upper bound is counted from earliestDate as computed here, before any multicity
        // override. It is one day later (332 instead of 331 days) when the local hour is 22 or
        // more.
        maxDate = if (LocalDateTime.now().toLocalTime().hour < 22) {
            earliestDate.plusDays(331).toJavaDate()
        } else {
            earliestDate.plusDays(332).toJavaDate()
        }
        // For multicity, the minimum date becomes the given start date, and the single preselected
        // date is the later of start and end. For example, start 10 Mar and end 5 Mar preselect 10
        // Mar.
        if (args.flightType == FlightType.MULTICITY) {
            earliestDate = args.startDate.asLocalDate()
            val endDate = args.endDate.asLocalDate()
            payloadDates.add(
                if (earliestDate.isAfter(endDate)) earliestDate.toJavaDate() else endDate.toJavaDate()
            )
        } else {
            // Stored dates that are earlier than todayOrTomorrow() are raised to it, so the
            // preselection never falls before the calendar's minimum.
            var startDate = args.startDate.asLocalDate()
            if (args.startDate.asLocalDate()
                    .isBefore(todayOrTomorrow())
            ) startDate = todayOrTomorrow()
            payloadDates.add(startDate.toJavaDate())
            // An end date is added only when one was passed, so payloadDates holds one or two
            // dates and is never empty.
            if (args.endDate != "") {
                var endDate = args.endDate.asLocalDate()
                if (endDate.isBefore(todayOrTomorrow())) endDate = todayOrTomorrow()
                payloadDates.add(endDate.toJavaDate())
            }
        }

        val minDate = earliestDate.toJavaDate()
        val shortWeekdays =
            DateFormatSymbols(Locale(viewModel.appPersistedStorage.locale)).shortWeekdays
        // Only a return flight uses range mode and receives both dates; every other type gets
        // single selection of the first date.
        if (args.flightType == FlightType.RETURN) {
            val initializer = binding.calendarView
                .init(
                    minDate,
                    maxDate,
                    TimeZone.getDefault(),
                    Locale(viewModel.appPersistedStorage.locale),
                    SimpleDateFormatCompat.createDateFormat(
                        "MMMM yyyy",
                        Locale(viewModel.appPersistedStorage.locale)
                    )
                )
            // Switch the picker to range selection and refresh it
            binding.calendarView.selectionMode = CalendarPickerView.SelectionMode.RANGE
            // The selection mode is changed after init and applied with validateAndUpdate before
            // the selected dates are set on the initializer.
            binding.calendarView.validateAndUpdate()
            initializer.setShortWeekdays(shortWeekdays)
            initializer.withSelectedDates(payloadDates)
        } else {
            val initializer = binding.calendarView
                .init(
                    minDate,
                    maxDate,
                    TimeZone.getDefault(),
                    Locale(viewModel.appPersistedStorage.locale),
                    SimpleDateFormatCompat.createDateFormat(
                        "MMMM yyyy",
                        Locale(viewModel.appPersistedStorage.locale)
                    )
                )
            // Switch the picker to single selection and refresh it
            binding.calendarView.selectionMode = CalendarPickerView.SelectionMode.SINGLE
            binding.calendarView.validateAndUpdate()
            initializer.setShortWeekdays(shortWeekdays)
            // first() cannot fail here because both branches above add at least one date.
            initializer.withSelectedDates(listOf(payloadDates.first()))
        }

        // Reports the preselected dates right away, so the view model holds the current selection
        // before the user touches the calendar.
        viewModel.onDatesSelected(binding.calendarView.selectedDates)

        // Scroll to the month that holds the selected date
        val calendarView = binding.calendarView
        val selectedDate = binding.calendarView.selectedDate
        val calendar = Calendar.getInstance(calendarView.timeZone, calendarView.locale)
        calendar.time = selectedDate
        var selectedMonthIndex: Int? = null
        // Looks for the month whose month and year match the selected date. If none matches, the
        // index stays null and no scrolling happens.
        for (i in 0 until calendarView.months.size) {
            if (CalendarPickerView.sameMonth(calendar, calendarView.months[i])) {
                selectedMonthIndex = i
                break
            }
        }
        if (selectedMonthIndex != null) {
            calendarView.scrollToSelectedMonth(selectedMonthIndex)
        }

        binding.calendarView.setOnDateSelectedListener(object :
            CalendarPickerView.OnDateSelectedListener {
            // Both callbacks pass the calendar's full current selection rather than the single
            // changed date, so the view model always sees the complete range.
            override fun onDateSelected(selected: Date?) {
                viewModel.onDatesSelected(binding.calendarView.selectedDates)
            }

            override fun onDateUnselected(selected: Date?) {
                viewModel.onDatesSelected(binding.calendarView.selectedDates)
            }
        })

        binding.confirmButton.onClickDebounce {
            val selectedDates = binding.calendarView.selectedDates
            // Navigation is posted before the result is written; both happen in the same click
            // handler.
            viewModel.postNavigation(BookingDatePickerNavigation.NAVIGATE_UP)
            // With two or more selected dates, the result spans the first to the last. With one,
            // the second element of the pair is null, which marks a one-way or single date.
            if (selectedDates.size > 1) {
                sharedViewModel.date.value =
                    Event(
                        DateHolder(
                            id = args.requestId,
                            datePair = Pair(
                                selectedDates.first().toLocalDate(),
                                selectedDates.last().toLocalDate()
                            )
                        )
                    )
            } else {
                sharedViewModel.date.value =
                    Event(
                        DateHolder(
                            id = args.requestId,
                            datePair = Pair(
                                selectedDates.first().toLocalDate(),
                                null
                            )
                        )
                    )
            }
        }
    }
}
