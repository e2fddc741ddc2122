/*
 * Fetches journey data by surname and booking reference and passes every emitted Resource to a
 * JourneyDataCollector keyed by that booking reference.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

internal class JourneyDataCoroutine(
    private val viewModel: CheckInViewModel,
    private val surname: String,
    private val bookingReference: String,
) {
    suspend fun run() {
        viewModel.manageJourneyRepository
            .getJourneyData(surname, bookingReference)
            .collect(JourneyDataCollector(viewModel, bookingReference))
    }
}
