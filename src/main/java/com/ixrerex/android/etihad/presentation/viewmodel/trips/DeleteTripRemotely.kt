/*
 * Sends a remove request for the given trips to the API and, on success, removes them from the
 * local cache. It must be called from a coroutine. It sets tripsLoadingState to Loading first and
 * to a generic error if the API fails.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import com.ey.model.api.Resource
import com.ey.model.feature.trips.request.RemoveTripItem
import com.ey.model.feature.trips.request.RemoveTripRequest

internal suspend fun TripStoreViewModel.deleteTripRemotely(trips: List<RemoveTripItem>) {
    tripsLoadingState.value = Resource.Loading()
    val removePNRRequest = RemoveTripRequest(
        trips = trips
    )
    tripRepository.deleteTripDetailsApi(removePNRRequest).collect { response ->
        when (response) {
            is Resource.Loading -> {}

            is Resource.Error -> {
                tripsLoadingState.value = Resource.Error("An error occurred")
            }

            is Resource.Success -> {
                // The local delete runs only after the server confirms, and delete mode is flagged
                // afterward.
                deleteTripsDB(trips)
                deleteModeLiveData.value = true
            }
            is Resource.Complete -> {}
            is Resource.Reset -> {}
        }
    }
}
