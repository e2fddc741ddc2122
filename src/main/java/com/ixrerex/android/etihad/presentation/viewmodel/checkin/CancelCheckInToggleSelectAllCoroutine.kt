/*
 * Selects or deselects all passengers for check-in cancellation through the view model's check-in
 * manager. It mirrors that choice into the cached response map, then publishes the refreshed
 * passenger sections as a success.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

import com.ey.model.api.Resource

internal class CancelCheckInToggleSelectAllCoroutine(
    private val viewModel: CheckInViewModel,
    private val selectAll: Boolean,
) {
    suspend fun run() {
        // With no check-in manager the list is empty, so an empty success is still emitted and,
        // when selecting, nothing is cached.
        val refreshed = viewModel.checkInManager?.selectAllPassengersCancelCheckIn(selectAll)
            ?: emptyList()
        val cachedMap = viewModel.cachedResponses
        if (selectAll) {
            cachedMap.putAll(
                refreshed
                    .filter { it.isCheckedInTitle }
                    .flatMap { it.items }
                    .mapNotNull { it.traveler?.id }
                    .associateWith { true }
            )
        } else {
            // Deselecting clears the whole map, including entries that did not come from this
            // list.
            cachedMap.clear()
        }
        viewModel.journeyDataState.emit(Resource.Success(refreshed))
    }
}
