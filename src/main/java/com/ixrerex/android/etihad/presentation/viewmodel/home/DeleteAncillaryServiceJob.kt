/*
 * Sends a delete request for the booking's service ids and lets AncillaryDeleteCollector update
 * loading and banner state; a null flow is skipped.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

class DeleteAncillaryServiceJob(
    private val viewModel: HomeViewModel,
    private val bookingRef: String,
    private val serviceIds: String,
) {
    suspend fun run() {
        viewModel.ancillaryRepository.deleteAncillaryService(
            bookingRef,
            serviceIds,
        )?.collect(AncillaryDeleteCollector(viewModel))
    }
}
