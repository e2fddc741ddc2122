/*
 * Submits frequent flyer details for a booking and collects each result into this view model; a
 * null flow does nothing.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.feature.checkin.FrequentFlyerRequest

suspend fun CheckInViewModel.submitFrequentFlyerApiCall(
    bookingReference: String,
    ffpPayload: FrequentFlyerRequest
) {
    manageJourneyRepository.submitFrequentFlyerDetails(
        bookingReference, ffpPayload
    )?.collect(SubmitFrequentFlyerCollector(this))
}
