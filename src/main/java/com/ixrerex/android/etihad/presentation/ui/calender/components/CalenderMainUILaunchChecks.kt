/*
 * Brings calendar prices in line with the dates already chosen: with both dates set it refreshes
 * prices, and with only a departure it fetches prices if none are loaded and stores that day's
 * price in the view model.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ey.common.extentions.ContextExtensions
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import org.threeten.bp.LocalDate

fun checkCalendarPricesOnLaunch(
    viewModel: OnDSearchViewModel,
    context: Context,
    tempDepartureDateState: MutableState<LocalDate?>,
    tempReturnDateState: MutableState<LocalDate?>
) {
    if (tempDepartureDateState.value != null && tempReturnDateState.value != null) {
        // Departure and return both selected: refresh calendar prices
        if (viewModel.isCalendarPricingEnabled() && ContextExtensions.isNetworkAvailable(context)) {
            viewModel.fetchCalendarPrices()
        }
    } else if (tempDepartureDateState.value != null && viewModel.isCalendarPricingEnabled() && ContextExtensions.isNetworkAvailable(context)) {
        // Only departure selected: load prices if missing and pick that day's price
        if (viewModel.calendarPricesResourceFlow?.value?.data?.isNullOrEmpty() != false) {
            // The safe-call chain makes this check true when the flow, its value or its data is
            // null, or when the map is empty.
            viewModel.fetchCalendarPrices()
        }
        val selected = tempDepartureDateState.value
        val prices = (viewModel.calendarPricesResource.value).data
        val pricePerDay =
            if (selected != null && prices != null) prices.filter { it.key == selected } else emptyMap()
        // If there is no entry for the selected date, null is stored as the selected price.
        viewModel.setSelectedPricePerDay(pricePerDay.values.firstOrNull())
    }
}
