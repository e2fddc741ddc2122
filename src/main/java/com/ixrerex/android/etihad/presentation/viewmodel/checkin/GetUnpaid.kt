/*
 * Streams the unpaid-ancillary results for a booking into the view model's journeyResetState.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

internal suspend fun CheckInViewModel.getUnpaid(bookingReference: String?) {
    manageJourneyRepository.getUnPaid(bookingReference ?: "")?.collect(UnpaidCollector(this))
}
