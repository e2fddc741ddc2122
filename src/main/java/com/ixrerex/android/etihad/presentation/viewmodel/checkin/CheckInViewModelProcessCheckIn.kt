/*
 * Runs the check-in submission for one booking. It first asks the check-in manager for an SSR
 * request built from the current view state and hands it to addSSR. Next it removes stored
 * check-in data for passengers who are not selected, and then calls callProcessCheckInApi with the
 * same booking reference and forceRetry flag. Both Success and Error from the delete lead to the
 * check-in call, so a failed delete does not stop check-in. When there are no unselected
 * passengers with usable ids, the delete is skipped and the check-in call is made at once.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource

class CheckInViewModelProcessCheckIn(
        private val viewModel: CheckInViewModel,
        private val bookingReference: String,
        private val forceRetry: Boolean
    ) {
                                suspend fun invoke() {
                                    // The state is read once, and fields missing from it are
                                    // passed as empty strings instead of skipping the request.
                                    val currentState = viewModel.viewStateFlow.value
                                    val ssrRequest = viewModel.checkInManager?.getSsrRequest(
                                        recordLocator = currentState.recordLocator ?: "",
                                        lastName = currentState.lastName ?: "",
                                        journeyId = currentState.flightIdTrip ?: ""
                                    )
                                    viewModel.addSSR(ssrRequest)

                                    // Get unselected passengers to delete their data before check-in
                                    val unselectedPassengers = viewModel.checkInManager?.getUnSelectedPassengerList(
                                        viewModel.cachedResponses
                                    )
                                    // Builds one comma-separated string of traveler ids, dropping
                                    // null and blank ids. For example, unselected passengers with
                                    // ids A, B and a blank id give "A,B". A null manager or list
                                    // leaves this value null, which takes the direct check-in
                                    // path.
                                    val passengerIdsToDelete = unselectedPassengers
                                        ?.mapNotNull { it.traveler?.id }
                                        ?.filter { it.isNotBlank() }
                                        ?.joinToString(",")

                                    if (!passengerIdsToDelete.isNullOrEmpty()) {
                                        // The loader flag is raised before the delete starts and
                                        // is not lowered here.
                                        viewModel.isSubmittingContact.value = true

                                        viewModel.manageJourneyRepository.deleteCheckInData(
                                            bookingReference,
                                            passengerIdsToDelete
                                        )?.collect { result ->
                                            when (result) {
                                                is Resource.Loading -> {
                                                    // Loading already handled above
                                                }

                                                is Resource.Success -> {
                                                    // Data deleted successfully, proceed with check-in
                                                    viewModel.callProcessCheckInApi(bookingReference, forceRetry)
                                                }

                                                is Resource.Error -> {
                                                    // Even if delete fails, proceed with check-in
                                                    viewModel.callProcessCheckInApi(bookingReference, forceRetry)
                                                }

                                                is Resource.Reset -> {
                                                }
                                                is Resource.Complete -> {}
                                            }
                                        }
                                    } else {
                                        // No unselected passengers, proceed directly
                                        viewModel.callProcessCheckInApi(bookingReference, forceRetry)
                                    }
    }
}
