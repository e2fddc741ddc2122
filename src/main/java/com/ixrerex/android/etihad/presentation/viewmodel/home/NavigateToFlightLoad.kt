/*
 * Emits a web-view navigation event for the check-in URL, using an empty URL when it is null.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.base.NavigationEvent

suspend fun navigateToFlightLoad(
    viewModel: HomeViewModel,
    flightCheckInTrip: String?,
) {
    viewModel.mutableNavigationEvents.emit(
        NavigationEvent.OpenWebView(
            url = flightCheckInTrip ?: ""
        )
    )
}
