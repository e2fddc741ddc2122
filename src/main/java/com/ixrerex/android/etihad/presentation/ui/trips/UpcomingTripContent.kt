/*
 * Holds the inputs for the upcoming-trips screen and, when Content composes, forwards each of them
 * to UpcomingTrip. It keeps no state of its own.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.compose.runtime.Composable

import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.presentation.viewmodel.trips.TripStoreViewModel

private class UpcomingTripContent(
    private val resourceKit: ResourceKit,
    private val preferences: SharedPreferencesUtils,
    private val resource: Resource<*>,
    private val onSelect: (Boolean) -> Unit,
    private val callBack: AddTripCallBack,
    private val onDismiss: () -> Unit,
    private val viewModel: TripStoreViewModel,
    private val onRetry: () -> Unit
) {
    @Composable
    fun Content() {
        // Fields map to differently named parameters: onSelect becomes onRefresh, onDismiss
        // becomes addNewBookingCallback, and onRetry becomes onScroll. Callers must supply each
        // callback for the parameter role it fills.
        UpcomingTrip(
            resourceKit = resourceKit,
            sharedPreferencesUtils = preferences,
            upcomingTrips = resource,
            onRefresh = onSelect,
            addTripCallBack = callBack,
            addNewBookingCallback = onDismiss,
            viewModel = viewModel,
            onScroll = onRetry
        )
    }
}
