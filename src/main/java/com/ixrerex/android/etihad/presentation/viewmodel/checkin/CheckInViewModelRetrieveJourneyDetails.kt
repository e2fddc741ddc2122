/*
 * Fetches regulatory details for one passenger of a booking and feeds every emission to a
 * CheckInViewModelRegulatoryDetailsCollector. invoke suspends until the fetched flow finishes. If
 * the repository returns a null flow, nothing is collected and no state changes.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

class CheckInViewModelRetrieveJourneyDetails(
        private val viewModel: CheckInViewModel,
        private val bookingReference: String,
        private val passengerKey: String
    ) {
                                /**
                                 * Each regulatory emission for this passenger goes to
                                 * CheckInViewModelRegulatoryDetailsCollector, which receives the
                                 * same passengerKey.
                                 */
                                suspend fun invoke() {
                                    viewModel.manageJourneyRepository.fetchRegulatoryDetails(
                                        bookingReference,
                                        passengerKey
                                    )?.collect(CheckInViewModelRegulatoryDetailsCollector(viewModel, passengerKey))
    }
}
