/*
 * Collects the cached trip for the view state's record locator. OrderDetailsCollector maps the
 * flight id and travelers for the given origin and destination.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.checkin

internal suspend fun CheckInViewModel.loadOrderDetails(origin: String, destination: String) {
    tripCacheRepository.getTrip(viewStateFlow.value.recordLocator ?: "")
        .collect(OrderDetailsCollector(this, origin, destination))
}
