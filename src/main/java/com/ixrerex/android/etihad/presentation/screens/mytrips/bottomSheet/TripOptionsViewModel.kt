/*
 * Holds the text and state for the trip options sheet and turns a tapped option into an
 * OPEN_WEB_VIEW navigation. The fragment sets the eligibility flags and the two URL builders, and
 * the binding reads them. Each open method records the visit in storage before posting its title
 * and URL.
 */
package com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet

import androidx.databinding.ObservableBoolean

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.TripOptionsNavigation
import com.ixrerex.android.etihad.data.navigation.TripOptionsNavigation.Direction.OPEN_WEB_VIEW
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel

class TripOptionsViewModel(
    private val stringProvider: StringProvider,
    val itineraryRepository: ItineraryRepository,
    val appPersistedStorage: AppPersistedStorage
) : BaseViewModel<TripOptionsNavigation>() {

    /**
     * Resolved once, when the view model is created.
     */
    val optionsTitle = stringProvider.getString(R.string.trip_options_title)
    val exchangeBookingTitle = stringProvider.getString(R.string.trip_option_exchange_booking_title)
    val cancelRefundTitle = stringProvider.getString(R.string.trip_option_cancel_refund_title)

    val canExchange = ObservableBoolean(false)
    val canCancel = ObservableBoolean(false)
    val canManage = ObservableBoolean(false)

    /**
     * Empty until TripOptionsFragment.onCreateView assigns a built URL, so opening an option
     * earlier posts an empty URL.
     */
    var exchangeBookingPath = StringBuilder()
    var cancelRefundPath = StringBuilder()

    fun openCancelRefund() {
        // The flag is written before navigation is posted, so it is already set when the web view
        // opens.
        appPersistedStorage.enteredExchangeOrRefundTicket = true
        postNavigation(TripOptionsNavigation(OPEN_WEB_VIEW, cancelRefundTitle, cancelRefundPath.toString()))
    }

    fun openExchangeBooking() {
        appPersistedStorage.enteredExchangeOrRefundTicket = true
        postNavigation(TripOptionsNavigation(OPEN_WEB_VIEW, exchangeBookingTitle, exchangeBookingPath.toString()))
    }
}
