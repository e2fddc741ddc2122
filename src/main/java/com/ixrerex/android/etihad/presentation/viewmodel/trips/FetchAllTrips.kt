/*
 * Publishes cached trips to the upcoming and past states. Both states are marked as loading first,
 * then each cache response is handled in turn, and any failure is passed to setErrorStates.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.trips

import androidx.lifecycle.viewModelScope
import com.ey.model.api.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun TripStoreViewModel.loadAllTrips() {
    // The cache's DAO calls block, so they run on IO (Room refuses the main thread).
    viewModelScope.launch(Dispatchers.IO) {
        upcomingState.emit(Resource.Loading())
        pastState.emit(Resource.Loading())

        val error = try {
            tripCacheRepository.getAllTrips()
                .collect { response ->
                    handlePastUpcomingResponse(response)
                }
            null
        } catch (e: Exception) {
            // With no exception message, a localized fallback label is used, so error is non-null
            // on every failure.
            e.message ?: resourceKit.getLabel("unknown_error")
        }

        if (error != null) {
            setErrorStates(error)
        }
    }
}
