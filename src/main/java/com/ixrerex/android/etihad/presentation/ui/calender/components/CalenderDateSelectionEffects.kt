/*
 * Reconciles calendar state after a date pick: it may start a price fetch, then sets the filter
 * flag and resets the dates according to trip type, writing to state holders that the caller
 * shares.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ey.common.extentions.ContextExtensions
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import org.threeten.bp.LocalDate

fun syncDateSelection(
    viewModel: OnDSearchViewModel,
    calenderPricesEnabled: Boolean,
    context: Context,
    isRoundTrip: Boolean,
    tempSelectedDate: LocalDate?,
    tempDepartureDateState: MutableState<LocalDate?>,
    tempReturnDateState: MutableState<LocalDate?>
) {
    // Fetches only if pricing is on, the caller reports prices as not yet enabled, and a network
    // is available.
    if (viewModel.isCalendarPricingEnabled() && !calenderPricesEnabled &&
        ContextExtensions.isNetworkAvailable(context)
    ) {
        viewModel.fetchCalendarPrices()
    }

    if (!isRoundTrip) {
        if (tempDepartureDateState.value != null) {
            viewModel.isFilterApplied.value = true
        }
    } else {
        // On a round trip, a new pick restarts the range: the pick becomes the departure and any
        // return date is cleared.
        if (tempSelectedDate != null) {
            viewModel.isFilterApplied.value = true
            tempReturnDateState.value = null
            tempDepartureDateState.value = tempSelectedDate
            viewModel.getSearchData().returnDate = null
        } else {
            // With no pick, both stored dates and both temp dates end up null.
            viewModel.getSearchData().departureDate = null
            viewModel.getSearchData().returnDate = null
            tempReturnDateState.value = null
            tempDepartureDateState.value = tempSelectedDate
        }
    }
}
