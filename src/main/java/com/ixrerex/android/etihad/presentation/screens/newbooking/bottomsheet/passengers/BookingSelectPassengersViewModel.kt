/*
 * Holds the passenger picker's state: three counts and six enabled flags as observable fields for
 * data binding, plus localized labels resolved once at construction. updateButtonStates derives
 * every flag from the current counts, so it has to run after any change to them.
 * passengerSelection carries the chosen PassengerHolder to the observing fragment.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.passengers

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.EmptyNavigation
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import com.ixrerex.android.etihad.presentation.screens.newbooking.PassengerHolder

class BookingSelectPassengersViewModel(stringProvider: StringProvider) : BaseViewModel<EmptyNavigation>() {

    var requestId: String? = null

    /**
     * These defaults apply when the fragment gets no arguments; adults start at one, the lowest
     * value at which the decrease button is disabled.
     */
    val adultCount = ObservableInt(1)
    val childCount = ObservableInt(0)
    val infantCount = ObservableInt(0)

    val adultIncreaseEnabled = ObservableBoolean(true)
    val childIncreaseEnabled = ObservableBoolean(true)
    val infantIncreaseEnabled = ObservableBoolean(true)

    val adultDecreaseEnabled = ObservableBoolean(false)
    val childDecreaseEnabled = ObservableBoolean(false)
    val infantDecreaseEnabled = ObservableBoolean(false)

    /**
     * Labels are read once at construction, so a later locale change does not update them.
     */
    val placeholderGuests: String = stringProvider.getLocaleString(R.string.booking_screen_placeholder_guests)

    val adultLabel: String = stringProvider.getLocaleString(R.string.booking_select_passenger_adult)
    val adultAgeLabel: String = stringProvider.getLocaleString(R.string.booking_select_passenger_adult_age)
    val childrenLabel: String = stringProvider.getLocaleString(R.string.booking_select_passenger_children)
    val childrenAgeLabel: String = stringProvider.getLocaleString(R.string.booking_select_passenger_children_age)
    val infantLabel: String = stringProvider.getLocaleString(R.string.booking_select_passenger_infant)
    val infantAgeLabel: String = stringProvider.getLocaleString(R.string.booking_select_passenger_infant_age)

    val continueButtonText: String = stringProvider.getLocaleString(R.string.booking_select_passengers_continue_button)

    val passengerSelection = MutableLiveData<Event<PassengerHolder>>()

    // Adults and children together stop at nine; infants cannot outnumber adults.
    fun updateButtonStates() {
        adultDecreaseEnabled.set(adultCount.get() != 1)
        childDecreaseEnabled.set(childCount.get() != 0)
        infantDecreaseEnabled.set(infantCount.get() != 0)

        // The limits are equality checks, so they only stop a count that lands exactly on the
        // bound; for example, 5 adults and 4 children give 9 and disable both increases, and 3
        // infants with 3 adults disable the infant increase.
        childIncreaseEnabled.set((adultCount.get() + childCount.get()) != 9)
        adultIncreaseEnabled.set((adultCount.get() + childCount.get()) != 9)
        infantIncreaseEnabled.set((infantCount.get() != adultCount.get()))
    }
}
