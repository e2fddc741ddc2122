/*
 * Holds the date picker screen's state, exposing observable outbound and return labels plus
 * localized texts for binding. On creation it sets the toolbar title and a close action, and it
 * fills the outbound label with tomorrow's date while the return label stays empty and enabled.
 * When the picker reports a selection, onDatesSelected rewrites both labels and toggles
 * returnDateEnabled. onCloseClicked posts NAVIGATE_UP.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.datepicker

import android.text.format.DateFormat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.booking.DateHolder
import com.ixrerex.android.etihad.data.navigation.BookingDatePickerNavigation
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.formatDateWithPattern
import com.ixrerex.android.etihad.freamwork.extensions.toLocalDate
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarLeftActionType
import java.util.Calendar
import java.util.Date

class BookingDatePickerViewModel(
    val appPersistedStorage: AppPersistedStorage,
    stringProvider: StringProvider
) : BaseViewModel<BookingDatePickerNavigation>() {

    val dateEvent = MutableLiveData<Event<DateHolder>>()

    val outboundDate = ObservableField<String>("")
    val returnDate = ObservableField<String>("")
    val returnDateEnabled = ObservableField(true)

    val outboundText: String = stringProvider.getLocaleString(R.string.calendar_screen_outbound_text)
    val returnText: String = stringProvider.getLocaleString(R.string.calendar_screen_return_text)
    val continueButtonText: String = stringProvider.getLocaleString(R.string.calendar_continue_button)

    init {
        toolbarHelper.title.set(stringProvider.getLocaleString(R.string.calendar_toolbar_title))
        toolbarHelper.leftActionType = ToolbarLeftActionType.CLOSE

        // Tomorrow is computed by adding one day to the current instant, so Calendar rolls the
        // month and year over when needed.
        val outbound = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
        // This first label is formatted with android DateFormat and the device's default locale,
        // while onDatesSelected formats with appPersistedStorage.locale.
        val outboundDateFormatted = DateFormat.format("MMM dd", outbound)
        outboundDate.set(outboundDateFormatted.toString())
    }

    override fun onCloseClicked() {
        postNavigation(BookingDatePickerNavigation.NAVIGATE_UP)
    }

    fun onDatesSelected(selectedDates: List<Date>) {
        // first() throws NoSuchElementException on an empty list, so a caller must pass at least
        // one date. The earliest entry is taken as the outbound date.
        val outbound = selectedDates.first().toLocalDate()
        val outBoundDateFormatted = outbound.formatDateWithPattern("MMM dd", appPersistedStorage.locale)
        outboundDate.set(outBoundDateFormatted)

        // With two or more dates only the last one becomes the return date and any dates in
        // between are ignored. With exactly one date the return label is blanked and disabled.
        if (selectedDates.size > 1) {
            val returning = selectedDates.last().toLocalDate()
            val outReturnDateFormatted = returning.formatDateWithPattern("MMM dd", appPersistedStorage.locale)
            returnDate.set(outReturnDateFormatted)

            returnDateEnabled.set(true)
        } else {
            returnDate.set("")
            returnDateEnabled.set(false)
        }
    }
}
