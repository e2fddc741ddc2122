/*
 * Handles the confirm click. It closes the sheet, pushes the chosen dates into the view model and,
 * only when a confirm callback exists, updates the trip type, reports dates and price to the
 * caller and sends a tracking event. The dates and price are shared MutableState holders that
 * other calendar actions also write, so the values used are whatever those states hold at click
 * time.
 */
package com.ixrerex.android.etihad.presentation.ui.calender.components

import androidx.compose.runtime.MutableState

import com.ey.adobe.model.AdobeLinkName
import com.ey.model.feature.calendar.PricePerDay
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel

import org.threeten.bp.LocalDate

internal class CalenderConfirmAction(
    private val viewModel: OnDSearchViewModel,
    private val onConfirm: (
        (
            startDate: LocalDate?,
            endDate: LocalDate?,
            selectedPrice: PricePerDay?
        ) -> Unit
    )?,
    private val showSheet: MutableState<Boolean>,
    private val startDate: MutableState<LocalDate?>,
    private val endDate: MutableState<LocalDate?>,
    private val skipSave: Boolean,
    private val selectedPrice: MutableState<PricePerDay?>
) : () -> Unit {
    override fun invoke() {
        showSheet.value = false
        val currentStartDate = startDate.value
        val currentEndDate = endDate.value
        // Runs even when there is no callback, so the view model receives the dates, nulls
        // included.
        viewModel.setTravelDates(currentStartDate, currentEndDate)
        onConfirm?.let { callback ->
            if (!skipSave) {
                viewModel.updateTripTypeForDates(startDate.value, endDate.value)
            }
            callback(startDate.value, endDate.value, selectedPrice.value)

            // Any exception thrown while building or sending the tracking event is caught and
            // dropped, so it never leaves the click handler.
            try {
                // Both dates give the round-trip name and a start date alone gives the one-way
                // name. With no start date the name is empty and the page name is just
                // "calendar-screen:".
                val adobeLocation = when {
                    startDate.value != null && endDate.value != null -> AdobeLinkName.CONFIRM_ROUND_TRIP.value
                    startDate.value != null -> AdobeLinkName.CONFIRM_ONE_WAY.value
                    else -> ""
                }

                viewModel.trackAdobeAction(adobeLocation, pageName = "calendar-screen:$adobeLocation")
            } catch (_: Exception) {}
        }
    }
}
